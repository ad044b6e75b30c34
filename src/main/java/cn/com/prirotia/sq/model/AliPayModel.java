/*
 * Holds the display fields of one transaction as plain strings that all start as null. The getters
 * and setters store and return values unchanged, with no validation or formatting.
 */
package cn.com.prirotia.sq.model;

public class AliPayModel {
	
	/**
	 * Because the price is kept as text, any number formatting or parsing is left to whoever sets
	 * or reads it.
	 */
	private String tradePrice = null; //交易价格
	private String nickName = null;
	private String nickLogo = null;
	private String oppositeAccout = null; //对方账户
	
	private String reason = null; //理由
	private String paymentDetail = null; //支付详情
	private String createTime = null; //创建日期

	public String getTradePrice() {
		return tradePrice;
	}

	public void setTradePrice(String tradePrice) {
		this.tradePrice = tradePrice;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getNickLogo() {
		return nickLogo;
	}

	public void setNickLogo(String nickLogo) {
		this.nickLogo = nickLogo;
	}

	public String getOppositeAccout() {
		return oppositeAccout;
	}

	public void setOppositeAccout(String oppositeAccout) {
		this.oppositeAccout = oppositeAccout;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getPaymentDetail() {
		return paymentDetail;
	}

	public void setPaymentDetail(String paymentDetail) {
		this.paymentDetail = paymentDetail;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}

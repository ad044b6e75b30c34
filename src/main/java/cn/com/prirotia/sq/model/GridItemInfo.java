package cn.com.prirotia.sq.model;

import android.graphics.Bitmap;

import cn.com.prirotia.sq.R;

public class GridItemInfo {
	private String text;
	private int tag;
	/**
	 * This default survives only with the Bitmap constructor; the drawable-id constructor always
	 * overwrites it.
	 */
	private int drawableId = R.drawable.default_gold;
	/**
	 * Stays null when built from a drawable id.
	 */
	private Bitmap img = null;
	
	/**
	 * GridItemInfo constructor
	 * @param text         String
	 * @param tag          int
	 * @param drawableId   int
	 */
	public GridItemInfo(String text,int tag,int drawableId){
		this.text = text;
		this.tag = tag;
		this.drawableId = drawableId;
	}
	
	/**
	 * GridItemInfo constructor
	 * @param text    String
	 * @param tag     int
	 * @param img     Bitmap
	 */
	public GridItemInfo(String text,int tag,Bitmap img){
		this.text = text;
		this.tag = tag;
		this.img = img;
	}

	/**
	 * get  text
	 * @return String text
	 */
	public String getText() {
		return text;
	}
	/**
	 * get  tag
	 * @return int tag
	 */
	public int getTag() {
		return tag;
	}
	/**
	 * get  drawableId 
	 * @return int drawableId 
	 */
	public int getDrawableId() {
		return drawableId;
	}

	/**
	 * get  img 
	 * @return Bitmap img 
	 */
	public Bitmap getImg() {
		return img;
	}
}

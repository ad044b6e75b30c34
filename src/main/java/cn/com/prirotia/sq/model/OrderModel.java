package cn.com.prirotia.sq.model;

/**
 * 订单Model
 */
public class OrderModel {
}

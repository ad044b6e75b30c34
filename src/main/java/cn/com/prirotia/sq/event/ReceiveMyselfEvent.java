/*
 * Empty class with no fields or methods; only its type, distinct from MyselfEvent, carries
 * meaning.
 */
package cn.com.prirotia.sq.event;

public class ReceiveMyselfEvent {
}

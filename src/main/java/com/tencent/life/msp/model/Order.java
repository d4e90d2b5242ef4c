/*
 * An order attached to a message, stored in orders with orderId as the key and messageId as the
 * foreign key. Its products list is marked @Extra and @ForeignListField and points at OrderItem
 * rows. ListMessageOperation fills an order from each message group's protobuf order, builds
 * products separately, and later sets status to 7 for orders named in payment-success texts.
 */
package com.tencent.life.msp.model;

import com.tencent.life.msp.annotation.BeanAnnotation;
import com.tencent.life.msp.annotation.Column;
import com.tencent.life.msp.annotation.Extra;
import com.tencent.life.msp.annotation.ForeignListField;
import com.tencent.life.msp.annotation.Table;

import java.io.Serializable;
import java.util.List;

@Table(name = "orders", primaryKey = "orderId", foreignKey = "messageId")
public class Order implements Serializable {
    @BeanAnnotation(SrcHasField = false)
    private static final long serialVersionUID = 6961273465762644551L;

    @Column
    public String orderId;

    @Column
    public int orderTime;

    @Column
    public String phoneNumber;

    @Column
    public String address;

    @Column
    @Extra
    @ForeignListField(item=OrderItem.class)
    @BeanAnnotation(SrcHasField = false)
    public List<OrderItem> products;

    @Column
    public String notes;

    /**
     * 实际支付价格
     */
    @Column
    public String realPrice;

    /**
     * 优惠名字
     */
    @Column
    public String couponDesc;

    @Column
    public int status;

    @Column
    public String shippingFee;
    
    /**
     * ListMessageOperation sets this from the list item before copying the order's fields, not
     * from the order message itself.
     */
    @BeanAnnotation(SrcHasField = false)
    @Column
    public int mhid;
    
    /**
     * When this is 1, ListMessageOperation overwrites shippingFee with "0" after copying.
     */
    @Column
    public int shippingFeeRule ;
    
    @Column
    public String deliveryTime;
    
    public String preShippingFee;

    @Override
    public String toString() {
        return "Order [orderId=" + orderId + ", orderTime=" + orderTime + ", phoneNumber=" + phoneNumber + ", address="
                + address + ", products=" + products + ", notes=" + notes + ", realPrice=" + realPrice + ", couponDesc="
                + couponDesc + ", status=" + status + ", shippingFee=" + shippingFee + ", mhid=" + mhid
                + ", shippingFeeRule=" + shippingFeeRule + ", deliveryTime=" + deliveryTime + "]";
    }

    
}

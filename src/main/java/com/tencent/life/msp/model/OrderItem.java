/*
 * One product line of an order, stored in order_item with an auto-increment _id and orderId as the
 * foreign key. BeanByPB.getList builds these from the order's protobuf products list.
 */
package com.tencent.life.msp.model;

import com.tencent.life.msp.annotation.BeanAnnotation;
import com.tencent.life.msp.annotation.Column;
import com.tencent.life.msp.annotation.Table;

@Table(name = "order_item", primaryKey = "_id", primaryKeyAutoIncrement = true, foreignKey = "orderId")
public class OrderItem {

    /**
     * A local row key produced by the table. The source protobuf provides no matching field.
     */
    @BeanAnnotation(SrcHasField = false)
    @Column
    public long _id;

    /**
     * 商品名称
     */
    @Column
    public String productName;

    /**
     * 商品数量
     */
    @Column
    public int count;

    /**
     * 商品价格
     */
    @Column
    public String realPrice;

    @Override
    public String toString() {
        return "OrderItem [_id=" + _id + ", productName=" + productName + ", count=" + count + ", realPrice="
                + realPrice + "]";
    }

    
}

/*
 * A locally stored chat message, mapped by its annotations to the message table with an
 * auto-increment _id key and openid as the foreign key. ListMessageOperation copies most fields
 * from the server's message group and then sets openid and userAvatar itself from the enclosing
 * item. The nested Order is attached through the orders field. Messages sort by their created
 * time.
 */
package com.tencent.life.msp.model;

import com.tencent.life.msp.annotation.BeanAnnotation;
import com.tencent.life.msp.annotation.Column;
import com.tencent.life.msp.annotation.Extra;
import com.tencent.life.msp.annotation.Table;

import java.io.Serializable;

@Table(name = "message", primaryKey = "_id", primaryKeyAutoIncrement = true, foreignKey = "openid")
public class Message implements Serializable, Comparable<Message>{

    @BeanAnnotation(SrcHasField = false)
    public static final long serialVersionUID = 1L;

    /**
     * A local row key generated by the table, as primaryKeyAutoIncrement says. It is marked
     * SrcHasField = false, so it is not taken from the server data.
     */
    @Column
    @BeanAnnotation(SrcHasField = false)
    public volatile long _id;
    @Column
    public String messageId;
    @Column
    public String url;
    @Column
    public String content;
    
    @Column
    public String thumbUrl;
    @Column
    public int imageWidth;
    @Column
    public int imageHeight;
    
    @Column
    public int playTime;
    
    @Column
    @BeanAnnotation(SrcHasField = false)
    public String openid;
    @Column
    @BeanAnnotation(SrcHasField = false)
    public String userAvatar;
    @Column
    public int created;
    @Column
    public int type;
    /**
     * Nothing in ListMessageOperation sets this field, so new rows keep the int default of 0
     * unless other code writes it.
     */
    @Column
    @BeanAnnotation(SrcHasField = false)
    public int status;
    
    //order
    @Column
    @BeanAnnotation(SrcHasField = false)
    @Extra
    public Order orders;

    @Override
    public String toString() {
        return "Message [_id=" + _id + ", messageId=" + messageId + ", url=" + url + ", content=" + content
                + ", thumbUrl=" + thumbUrl + ", imageWidth=" + imageWidth + ", imageHeight=" + imageHeight
                + ", playTime=" + playTime + ", openid=" + openid + ", userAvatar=" + userAvatar + ", created="
                + created + ", type=" + type + ", status=" + status + ", orders=" + orders + "]";
    }

    
    /**
     * Messages sort ascending by created alone. For example, 100 against 200 gives -1 and 200
     * against 100 gives 1. Equal times give 0 even when every other field differs. Explicit
     * comparisons are used rather than subtraction, so extreme int values cannot flip the sign.
     */
    @Override
    public int compareTo(Message another) {
        if (created > another.created) {
            return 1;
        }
        if (created < another.created) {
            return -1;
        }
        return 0;
    }

    
}

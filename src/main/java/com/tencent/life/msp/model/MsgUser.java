/*
 * One conversation partner's summary row in msg_user, keyed by openid, holding the latest message
 * preview, its created time and an unread count. ListMessageOperation builds one per incoming
 * item, merges duplicates within a batch and with stored rows by openid, then upserts the result.
 * Identity in hashCode and equals rests only on openid, matching the table's primary key.
 */
package com.tencent.life.msp.model;

import com.tencent.life.msp.annotation.BeanAnnotation;
import com.tencent.life.msp.annotation.Column;
import com.tencent.life.msp.annotation.Table;

import java.io.Serializable;

@Table(name = "msg_user", primaryKey = "openid")
public class MsgUser implements Serializable {
    @BeanAnnotation(SrcHasField = false)
    private static final long serialVersionUID = 1L;
    
    @Column
    public String nickname;
    
    @Column
    public String wxuin;

    @Column
    public String openid;

    @Column
    public String appid;

    @Column
    public String avatar;
    
    @Column
    @BeanAnnotation(SrcHasField = false)
    public int created;
    
    @Column
    @BeanAnnotation(SrcHasField = false)
    public String messageContent;
    
    /**
     * Counts up by one for each incoming message in a batch, and the stored count is added when
     * merging, so it only grows during a sync.
     */
    @Column
    @BeanAnnotation(SrcHasField = false)
    public int unreadCount;

    @Column
    @BeanAnnotation(SrcHasField = false)
    public int status;

    /**
     * The hash comes from openid alone, so users with the same openid hash alike whatever their
     * other fields. A null openid hashes to 31 (31 * 1 + 0).
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((openid == null) ? 0 : openid.hashCode());
        return result;
    }

    /**
     * Two objects are equal when they have exactly the same class and equal openids, and two null
     * openids count as equal. Because of the getClass check, a subclass instance never equals a
     * plain MsgUser.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MsgUser other = (MsgUser) obj;
        if (openid == null) {
            if (other.openid != null)
                return false;
        } else if (!openid.equals(other.openid))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "MsgUser [nickname=" + nickname + ", wxuin=" + wxuin + ", openid=" + openid + ", appid=" + appid
                + ", avatar=" + avatar + ", created=" + created + ", messageContent=" + messageContent
                + ", unreadCount=" + unreadCount + ", status=" + status + "]";
    }

    
}

/*
 * Defines a lite protocol-buffer message with five required fields (account, openid, type,
 * content, uuid) and the mutable Builder that produces it. Values reach a Builder through the
 * setters, by merging another message, or by decoding wire tags in mergeFrom(CodedInputStream).
 * buildPartial copies them into an immutable message, and build or buildParsed then rejects any
 * result that lacks one of the five presence bits. The message keeps each string as either a
 * String or a ByteString and converts between them on demand, caching the result. Serialization
 * reads the same presence bits as getSerializedSize and then writes the fields in field-number
 * order.
 */
package com.tencent.life.msp.net.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class MessagePostmessageRequest
{
  /**
   * Only holds the nested types, so it is never instantiated.
   */
  private MessagePostmessageRequest() {}
  
  /**
   * No extensions are declared here, so the registry is left unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
  
  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads fields
   * can accept either.
   */
  public interface Message_PostMessage_RequestOrBuilder
    extends MessageLiteOrBuilder
  {
    String getAccount();
    
    String getContent();
    
    String getOpenid();
    
    int getType();
    
    String getUuid();
    
    boolean hasAccount();
    
    boolean hasContent();
    
    boolean hasOpenid();
    
    boolean hasType();
    
    boolean hasUuid();
  }
  
  /**
   * Immutable once built. All five fields are required, and presence is tracked in bitField0_
   * rather than by value. Bit layout: account 0x1, openid 0x2, type 0x4, content 0x8, uuid 0x10.
   * Each bit is 1 << (field number - 1), so type (field 3) uses 0x4 and content (field 4) uses
   * 0x8.
   */
  public static final class Message_PostMessage_Request
    extends GeneratedMessageLite
    implements MessagePostmessageRequest.Message_PostMessage_RequestOrBuilder
  {
    /**
     * Field numbers on the wire; they fix the tags matched in Builder.mergeFrom, e.g. uuid 5 with
     * length-delimited wire type 2 gives tag 5*8+2 = 42.
     */
    public static final int ACCOUNT_FIELD_NUMBER = 1;
    public static final int CONTENT_FIELD_NUMBER = 4;
    public static final int OPENID_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int UUID_FIELD_NUMBER = 5;
    /**
     * Built through the no-init constructor and filled by the static block below; its presence
     * bits are all zero, so every has method returns false and isInitialized returns false.
     */
    private static final Message_PostMessage_Request defaultInstance = new Message_PostMessage_Request(true);
    private static final long serialVersionUID = 0L;
    /**
     * Each string field holds either a String or a ByteString, whichever form was last requested
     * and cached by a getter.
     */
    private Object account_;
    private int bitField0_;
    private Object content_;
    private Object openid_;
    private int type_;
    private Object uuid_;
    /**
     * Tri-state cache: -1 means not yet computed, 0 means a required field is missing, 1 means all
     * five are present.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize = -1;
    
    static
    {
      defaultInstance.initFields();
    }
    
    /**
     * The field values are not copied here; buildPartial assigns them right after construction.
     */
    private Message_PostMessage_Request(Builder builder)
    {
      super(builder);
    }
    
    /**
     * Used only for the default instance, which has no Builder to pass to the superclass.
     */
    private Message_PostMessage_Request(boolean noInit) {}
    
    public static Message_PostMessage_Request getDefaultInstance()
    {
      return defaultInstance;
    }
    
    /**
     * Encodes to UTF-8 once and stores the ByteString in place of the String, so later size and
     * write calls reuse it; getAccount may later swap it back to a String.
     */
    private ByteString getAccountBytes()
    {
      Object ref = this.account_;
      if ((ref instanceof String))
      {
        ref = ByteString.copyFromUtf8((String)ref);
        this.account_ = ref;
      }
      return (ByteString)ref;
    }
    
    private ByteString getContentBytes()
    {
      Object ref = this.content_;
      if ((ref instanceof String))
      {
        ref = ByteString.copyFromUtf8((String)ref);
        this.content_ = ref;
      }
      return (ByteString)ref;
    }
    
    private ByteString getOpenidBytes()
    {
      Object ref = this.openid_;
      if ((ref instanceof String))
      {
        ref = ByteString.copyFromUtf8((String)ref);
        this.openid_ = ref;
      }
      return (ByteString)ref;
    }
    
    private ByteString getUuidBytes()
    {
      Object ref = this.uuid_;
      if ((ref instanceof String))
      {
        ref = ByteString.copyFromUtf8((String)ref);
        this.uuid_ = ref;
      }
      return (ByteString)ref;
    }
    
    /**
     * Default values: empty strings and zero, matching what the Builder starts with.
     */
    private void initFields()
    {
      this.account_ = "";
      this.openid_ = "";
      this.type_ = 0;
      this.content_ = "";
      this.uuid_ = "";
    }
    
    public static Builder newBuilder()
    {
      return Builder.create();
    }
    
    /**
     * Only fields whose presence bit is set in the prototype are copied.
     */
    public static Builder newBuilder(Message_PostMessage_Request prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Reads a varint length prefix and then exactly that many bytes; returns null instead of
     * throwing when the stream ends before any message starts.
     */
    public static Message_PostMessage_Request parseDelimitedFrom(InputStream input)
      throws IOException
    {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      }
      return null;
    }
    
    public static Message_PostMessage_Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      }
      return null;
    }
    
    /**
     * Every parseFrom variant goes through buildParsed, so input missing any of the five fields
     * fails with InvalidProtocolBufferException rather than returning a partial message.
     */
    public static Message_PostMessage_Request parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    
    public static Message_PostMessage_Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    
    public static Message_PostMessage_Request parseFrom(CodedInputStream input)
      throws IOException
    {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    
    public static Message_PostMessage_Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    
    public static Message_PostMessage_Request parseFrom(InputStream input)
      throws IOException
    {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    
    public static Message_PostMessage_Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    
    public static Message_PostMessage_Request parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    
    public static Message_PostMessage_Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    
    public String getAccount()
    {
      Object ref = this.account_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      // When the bytes are not valid UTF-8 the ByteString is left in place, so writeTo still emits
      // the bytes exactly as they were received.
      String s = bytes.toStringUtf8();
      // Cache the decoded string only when the bytes are valid UTF-8
      if (Internal.isValidUtf8(bytes)) {
        this.account_ = s;
      }
      return s;
    }
    
    public String getContent()
    {
      Object ref = this.content_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      String s = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        this.content_ = s;
      }
      return s;
    }
    
    public Message_PostMessage_Request getDefaultInstanceForType()
    {
      return defaultInstance;
    }
    
    public String getOpenid()
    {
      Object ref = this.openid_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      String s = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        this.openid_ = s;
      }
      return s;
    }
    
    /**
     * Each present field adds its tag, length and payload; e.g. account "ab" costs 1 tag byte + 1
     * length byte + 2 = 4, and type 5 costs 1 + 1 = 2.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeBytesSize(1, getAccountBytes());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += CodedOutputStream.computeBytesSize(2, getOpenidBytes());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        // int32 uses varint encoding, so a negative type is sign-extended to 10 bytes and costs 11
        // with its tag.
        size += CodedOutputStream.computeInt32Size(3, this.type_);
      }
      if ((this.bitField0_ & 0x8) == 8) {
        size += CodedOutputStream.computeBytesSize(4, getContentBytes());
      }
      if ((this.bitField0_ & 0x10) == 16) {
        size += CodedOutputStream.computeBytesSize(5, getUuidBytes());
      }
      // Caching is valid because a built message's fields never change afterwards.
      this.memoizedSerializedSize = size;
      return size;
    }
    
    public String getUuid()
    {
      Object ref = this.uuid_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      String s = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        this.uuid_ = s;
      }
      return s;
    }
    
    public int getType()
    {
      return this.type_;
    }
    
    public boolean hasAccount()
    {
      return (this.bitField0_ & 0x1) == 1;
    }
    
    public boolean hasContent()
    {
      return (this.bitField0_ & 0x8) == 8;
    }
    
    public boolean hasOpenid()
    {
      return (this.bitField0_ & 0x2) == 2;
    }
    
    public boolean hasType()
    {
      return (this.bitField0_ & 0x4) == 4;
    }
    
    public boolean hasUuid()
    {
      return (this.bitField0_ & 0x10) == 16;
    }
    
    /**
     * Checks the fields in field-number order and stops at the first one that is missing.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      if (!hasAccount())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOpenid())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasType())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasContent())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUuid())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public Builder newBuilderForType()
    {
      return newBuilder();
    }
    
    /**
     * Java serialization uses the replacement object supplied by GeneratedMessageLite instead of
     * this object's fields.
     */
    protected Object writeReplace()
      throws ObjectStreamException
    {
      return super.writeReplace();
    }
    
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      // Called first so the size memo is filled; the writes below test the same bits as the size
      // calculation, so the written byte count matches it.
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeBytes(1, getAccountBytes());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        output.writeBytes(2, getOpenidBytes());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        output.writeInt32(3, this.type_);
      }
      if ((this.bitField0_ & 0x8) == 8) {
        output.writeBytes(4, getContentBytes());
      }
      if ((this.bitField0_ & 0x10) == 16) {
        output.writeBytes(5, getUuidBytes());
      }
    }
    
    public Builder toBuilder()
    {
      return newBuilder(this);
    }
    
    /**
     * Mutable accumulator with its own copy of the presence bits; the has methods and
     * isInitialized read the builder's current state.
     */
    public static final class Builder
      extends GeneratedMessageLite.Builder<MessagePostmessageRequest.Message_PostMessage_Request, Builder>
      implements MessagePostmessageRequest.Message_PostMessage_RequestOrBuilder
    {
      private Object account_ = "";
      private int bitField0_;
      private Object content_ = "";
      private Object openid_ = "";
      private int type_;
      private Object uuid_ = "";
      
      private Builder()
      {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create()
      {
        return new Builder();
      }
      
      /**
       * No nested message builders exist here, so there is nothing to force.
       */
      private void maybeForceBuilderInitialization() {}
      
      /**
       * Throws an unchecked UninitializedMessageException when any required field is unset.
       */
      public MessagePostmessageRequest.Message_PostMessage_Request build()
      {
        MessagePostmessageRequest.Message_PostMessage_Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Used by the parse paths, where a missing field is reported as the checked
       * InvalidProtocolBufferException instead.
       */
      private MessagePostmessageRequest.Message_PostMessage_Request buildParsed()
        throws InvalidProtocolBufferException
      {
        MessagePostmessageRequest.Message_PostMessage_Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Values are copied whether or not their bit is set, but only set bits carry over; e.g.
       * builder bits 0x5 (account, type) give a result with bits 0x5 whose isInitialized is false.
       */
      public MessagePostmessageRequest.Message_PostMessage_Request buildPartial()
      {
        MessagePostmessageRequest.Message_PostMessage_Request result = new MessagePostmessageRequest.Message_PostMessage_Request(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 1;
        }
        result.account_ = this.account_;
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 2;
        }
        result.openid_ = this.openid_;
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 4;
        }
        result.type_ = this.type_;
        if ((from_bitField0_ & 0x8) == 8) {
          to_bitField0_ |= 8;
        }
        result.content_ = this.content_;
        if ((from_bitField0_ & 0x10) == 16) {
          to_bitField0_ |= 16;
        }
        result.uuid_ = this.uuid_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      public Builder clear()
      {
        super.clear();
        this.account_ = "";
        // Each mask clears a single presence bit: 0xFFFFFFFE clears 0x1, 0xFFFFFFFD clears 0x2,
        // 0xFFFFFFFB clears 0x4, 0xFFFFFFF7 clears 0x8 and 0xFFFFFFEF clears 0x10.
        this.bitField0_ &= 0xFFFFFFFE;
        this.openid_ = "";
        this.bitField0_ &= 0xFFFFFFFD;
        this.type_ = 0;
        this.bitField0_ &= 0xFFFFFFFB;
        this.content_ = "";
        this.bitField0_ &= 0xFFFFFFF7;
        this.uuid_ = "";
        this.bitField0_ &= 0xFFFFFFEF;
        return this;
      }
      
      public Builder clearAccount()
      {
        this.bitField0_ &= 0xFFFFFFFE;
        // Resets the value to the default instance's account, which initFields sets to the empty
        // string.
        this.account_ = MessagePostmessageRequest.Message_PostMessage_Request.getDefaultInstance().getAccount();
        return this;
      }
      
      public Builder clearContent()
      {
        this.bitField0_ &= 0xFFFFFFF7;
        this.content_ = MessagePostmessageRequest.Message_PostMessage_Request.getDefaultInstance().getContent();
        return this;
      }
      
      public Builder clearOpenid()
      {
        this.bitField0_ &= 0xFFFFFFFD;
        this.openid_ = MessagePostmessageRequest.Message_PostMessage_Request.getDefaultInstance().getOpenid();
        return this;
      }
      
      public Builder clearType()
      {
        this.bitField0_ &= 0xFFFFFFFB;
        this.type_ = 0;
        return this;
      }
      
      public Builder clearUuid()
      {
        this.bitField0_ &= 0xFFFFFFEF;
        this.uuid_ = MessagePostmessageRequest.Message_PostMessage_Request.getDefaultInstance().getUuid();
        return this;
      }
      
      public Builder clone()
      {
        // Goes through buildPartial and mergeFrom(message), so the clone keeps only fields whose
        // presence bit is set and takes defaults for the rest.
        return create().mergeFrom(buildPartial());
      }
      
      public String getAccount()
      {
        // The decoded String is cached regardless of UTF-8 validity, so the ByteString form is not
        // kept after this call.
        Object ref = this.account_;
        if (!(ref instanceof String))
        {
          ref = ((ByteString)ref).toStringUtf8();
          this.account_ = ref;
        }
        return (String)ref;
      }
      
      public String getContent()
      {
        Object ref = this.content_;
        if (!(ref instanceof String))
        {
          ref = ((ByteString)ref).toStringUtf8();
          this.content_ = ref;
        }
        return (String)ref;
      }
      
      public MessagePostmessageRequest.Message_PostMessage_Request getDefaultInstanceForType()
      {
        return MessagePostmessageRequest.Message_PostMessage_Request.getDefaultInstance();
      }
      
      public String getOpenid()
      {
        Object ref = this.openid_;
        if (!(ref instanceof String))
        {
          ref = ((ByteString)ref).toStringUtf8();
          this.openid_ = ref;
        }
        return (String)ref;
      }
      
      public int getType()
      {
        return this.type_;
      }
      
      public String getUuid()
      {
        Object ref = this.uuid_;
        if (!(ref instanceof String))
        {
          ref = ((ByteString)ref).toStringUtf8();
          this.uuid_ = ref;
        }
        return (String)ref;
      }
      
      public boolean hasAccount()
      {
        return (this.bitField0_ & 0x1) == 1;
      }
      
      public boolean hasContent()
      {
        return (this.bitField0_ & 0x8) == 8;
      }
      
      public boolean hasOpenid()
      {
        return (this.bitField0_ & 0x2) == 2;
      }
      
      public boolean hasType()
      {
        return (this.bitField0_ & 0x4) == 4;
      }
      
      public boolean hasUuid()
      {
        return (this.bitField0_ & 0x10) == 16;
      }
      
      /**
       * Not memoized because the builder's bits can change between calls.
       */
      public final boolean isInitialized()
      {
        return (hasAccount()) && (hasOpenid()) && (hasType()) && (hasContent()) && (hasUuid());
      }
      
      public MessagePostmessageRequest.Message_PostMessage_Request.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        for (;;)
        {
          // A tag is (field number << 3) | wire type: 10 is field 1 as length-delimited bytes, and
          // 24 is field 3 as a varint.
          int tag = input.readTag();
          switch (tag)
          {
          default: 
            // Stop at an end-group tag or when the unknown field cannot be skipped
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              return this;
            }
            break;
          // Tag 0 means the input has no more bytes.
          case 0: 
            return this;
          case 10: 
            // A repeated field on the wire sets the bit again and overwrites the earlier value, so
            // the last occurrence wins.
            this.bitField0_ |= 1;
            // Kept as the raw ByteString; decoding to String is left to the getters.
            this.account_ = input.readBytes();
            break;
          case 18: 
            this.bitField0_ |= 2;
            this.openid_ = input.readBytes();
            break;
          case 24: 
            this.bitField0_ |= 4;
            this.type_ = input.readInt32();
            break;
          case 34: 
            this.bitField0_ |= 8;
            this.content_ = input.readBytes();
            break;
          case 42: 
            this.bitField0_ |= 16;
            this.uuid_ = input.readBytes();
            break;
          }
        }
      }
      
      public Builder mergeFrom(MessagePostmessageRequest.Message_PostMessage_Request other)
      {
        // The default instance has no presence bits set, so merging it would change nothing.
        if (other == MessagePostmessageRequest.Message_PostMessage_Request.getDefaultInstance()) {
          return this;
        }
        // Only present fields overwrite this builder's values; fields absent from other keep
        // whatever this builder already holds.
        if (other.hasAccount()) {
          setAccount(other.getAccount());
        }
        if (other.hasOpenid()) {
          setOpenid(other.getOpenid());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasContent()) {
          setContent(other.getContent());
        }
        if (other.hasUuid()) {
          setUuid(other.getUuid());
        }
        return this;
      }
      
      public Builder setAccount(String value)
      {
        // Null is rejected, but an empty string is accepted and still marks the field present.
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.account_ = value;
        return this;
      }
      
      /**
       * Package-private variant that stores bytes without a null check and without returning the
       * builder.
       */
      void setAccount(ByteString value)
      {
        this.bitField0_ |= 1;
        this.account_ = value;
      }
      
      public Builder setContent(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.content_ = value;
        return this;
      }
      
      void setContent(ByteString value)
      {
        this.bitField0_ |= 8;
        this.content_ = value;
      }
      
      public Builder setOpenid(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.openid_ = value;
        return this;
      }
      
      void setOpenid(ByteString value)
      {
        this.bitField0_ |= 2;
        this.openid_ = value;
      }
      
      /**
       * Any int, including 0, marks type present, so presence never depends on the value.
       */
      public Builder setType(int value)
      {
        this.bitField0_ |= 4;
        this.type_ = value;
        return this;
      }
      
      public Builder setUuid(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 16;
        this.uuid_ = value;
        return this;
      }
      
      void setUuid(ByteString value)
      {
        this.bitField0_ |= 16;
        this.uuid_ = value;
      }
    }
  }
}

/*
 * Defines an immutable protocol-buffer message of eight optional fields (a boolean result, two
 * int32 values and five strings) along with its mutable Builder and a read-only interface that
 * both implement. Parsing always runs through a fresh Builder: the static parseFrom methods read
 * wire tags into the Builder, which then copies its values and presence bits into a new message.
 * Each message and Builder keeps a bitField0_ word whose bits record which fields were set, and
 * serialization writes only those fields. String fields are held as either a String or a
 * ByteString and converted lazily in whichever direction a caller needs, caching the result.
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

public final class MessagePostmessageResponse
{
  /**
   * Private and empty so the outer class is never instantiated; it serves only as a namespace for
   * the message, its Builder and its interface.
   */
  private MessagePostmessageResponse()
  {
  }
  
  /**
   * No extensions are declared here, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry)
  {
  }
  
  /**
   * Immutable message whose fields are filled by Builder.buildPartial and then never reassigned,
   * apart from lazy String/ByteString caching and memoized size. Presence is tracked in
   * bitField0_, one bit per field in field-number order (result 0x1 through messageId 0x80), and
   * getSerializedSize and writeTo consult only those bits. Getters on an unset field return the
   * value buildPartial copied, which is the Builder's default (false, 0 or "") unless the Builder
   * held something else.
   */
  public static final class Message_PostMessage extends GeneratedMessageLite implements MessagePostmessageResponse.Message_PostMessageOrBuilder
  {
    public static final int ACCOUNT_FIELD_NUMBER = 3;
    public static final int CONTENT_FIELD_NUMBER = 6;
    public static final int CREATED_FIELD_NUMBER = 2;
    public static final int MESSAGEID_FIELD_NUMBER = 8;
    public static final int OPENID_FIELD_NUMBER = 4;
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 5;
    public static final int UUID_FIELD_NUMBER = 7;
    /**
     * Shared empty instance built with the no-init constructor; its bitField0_ stays 0, so it
     * reports no field as present.
     */
    private static final Message_PostMessage defaultInstance = new Message_PostMessage(true);
    private static final long serialVersionUID = 0L;
    /**
     * Holds either a String or a UTF-8 ByteString; the same convention applies to content_,
     * messageId_, openid_ and uuid_.
     */
    private Object account_;
    /**
     * Presence bits, one per field: 0x1 result, 0x2 created, 0x4 account, 0x8 openid, 0x10 type,
     * 0x20 content, 0x40 uuid, 0x80 messageId.
     */
    private int bitField0_;
    private Object content_;
    private int created_;
    private Object messageId_;
    private Object openid_;
    private boolean result_;
    private int type_;
    private Object uuid_;
    /**
     * -1 means not yet computed and 1 means initialized; isInitialized never stores 0 because no
     * field is required.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means the encoded size has not been computed yet; getSerializedSize fills it on first
     * call.
     */
    private int memoizedSerializedSize = -1;
    
    /**
     * Runs after defaultInstance has been constructed, giving its fields the proto defaults of
     * false, 0 and empty strings.
     */
    static
    {
      defaultInstance.initFields();
    }
    
    private Message_PostMessage(Builder builder)
    {
      super(builder);
    }
    
    /**
     * Skips initFields, so the static block must call it before defaultInstance is handed out.
     */
    private Message_PostMessage(boolean noInit) {}
    
    public static Message_PostMessage getDefaultInstance()
    {
      return defaultInstance;
    }
    
    /**
     * Encodes a cached String once and stores the ByteString back, so later size and write calls
     * reuse the same bytes instead of re-encoding.
     */
    private ByteString getAccountBytes()
    {
      Object ref = this.account_;
      if ((ref instanceof String))
      {
        ref = ByteString.copyFromUtf8((String)ref);
        this.account_ = ref;
        return (ByteString)ref;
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
        return (ByteString)ref;
      }
      return (ByteString)ref;
    }
    
    private ByteString getMessageIdBytes()
    {
      Object ref = this.messageId_;
      if ((ref instanceof String))
      {
        ref = ByteString.copyFromUtf8((String)ref);
        this.messageId_ = ref;
        return (ByteString)ref;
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
        return (ByteString)ref;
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
        return (ByteString)ref;
      }
      return (ByteString)ref;
    }
    
    /**
     * Only the default instance calls this; built messages get their values from the Builder
     * instead.
     */
    private void initFields()
    {
      this.result_ = false;
      this.created_ = 0;
      this.account_ = "";
      this.openid_ = "";
      this.type_ = 0;
      this.content_ = "";
      this.uuid_ = "";
      this.messageId_ = "";
    }
    
    public static Builder newBuilder()
    {
      return Builder.create();
    }
    
    /**
     * Starts from a blank Builder and copies only the fields that prototype marks as present.
     */
    public static Builder newBuilder(Message_PostMessage prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * mergeDelimitedFrom reads a varint length prefix and then that many bytes; it returns false
     * when the stream is already at its end, which this method reports as null rather than an
     * exception.
     */
    public static Message_PostMessage parseDelimitedFrom(InputStream input)
      throws IOException
    {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      }
      return null;
    }
    
    public static Message_PostMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      }
      return null;
    }
    
    /**
     * Each parseFrom overload follows the same chain: new Builder, merge the input, then
     * buildParsed so an incomplete message would surface as InvalidProtocolBufferException.
     */
    public static Message_PostMessage parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    
    public static Message_PostMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    
    public static Message_PostMessage parseFrom(CodedInputStream input)
      throws IOException
    {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    
    public static Message_PostMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    
    public static Message_PostMessage parseFrom(InputStream input)
      throws IOException
    {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    
    public static Message_PostMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    
    public static Message_PostMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    
    public static Message_PostMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    
    /**
     * Decodes parsed bytes on first read but caches the String only when the bytes are valid
     * UTF-8; for invalid bytes the original ByteString is kept so re-serialization emits them
     * unchanged, and each call decodes again.
     */
    public String getAccount()
    {
      Object ref = this.account_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      ref = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        this.account_ = ref;
      }
      return (String)ref;
    }
    
    public String getContent()
    {
      Object ref = this.content_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      ref = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        this.content_ = ref;
      }
      return (String)ref;
    }
    
    public int getCreated()
    {
      return this.created_;
    }
    
    public Message_PostMessage getDefaultInstanceForType()
    {
      return defaultInstance;
    }
    
    public String getMessageId()
    {
      Object ref = this.messageId_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      ref = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        this.messageId_ = ref;
      }
      return (String)ref;
    }
    
    public String getOpenid()
    {
      Object ref = this.openid_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      ref = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        this.openid_ = ref;
      }
      return (String)ref;
    }
    
    public boolean getResult()
    {
      return this.result_;
    }
    
    /**
     * Adds the tag-plus-payload size of each present field and memoizes the total. For example,
     * result=true costs 2 bytes (tag 8 plus one byte), created=5 costs 2, and account "abc" costs
     * 5 (tag, length byte, three bytes), totalling 9. A negative int32 is sign-extended and takes
     * 10 payload bytes.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeBoolSize(1, this.result_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += CodedOutputStream.computeInt32Size(2, this.created_);
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += CodedOutputStream.computeBytesSize(3, getAccountBytes());
      }
      if ((this.bitField0_ & 0x8) == 8) {
        size += CodedOutputStream.computeBytesSize(4, getOpenidBytes());
      }
      if ((this.bitField0_ & 0x10) == 16) {
        size += CodedOutputStream.computeInt32Size(5, this.type_);
      }
      if ((this.bitField0_ & 0x20) == 32) {
        size += CodedOutputStream.computeBytesSize(6, getContentBytes());
      }
      if ((this.bitField0_ & 0x40) == 64) {
        size += CodedOutputStream.computeBytesSize(7, getUuidBytes());
      }
      if ((this.bitField0_ & 0x80) == 128) {
        size += CodedOutputStream.computeBytesSize(8, getMessageIdBytes());
      }
      this.memoizedSerializedSize = size;
      return size;
    }
    
    public int getType()
    {
      return this.type_;
    }
    
    public String getUuid()
    {
      Object ref = this.uuid_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      ref = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        this.uuid_ = ref;
      }
      return (String)ref;
    }
    
    public boolean hasAccount()
    {
      return (this.bitField0_ & 0x4) == 4;
    }
    
    public boolean hasContent()
    {
      return (this.bitField0_ & 0x20) == 32;
    }
    
    public boolean hasCreated()
    {
      return (this.bitField0_ & 0x2) == 2;
    }
    
    public boolean hasMessageId()
    {
      return (this.bitField0_ & 0x80) == 128;
    }
    
    public boolean hasOpenid()
    {
      return (this.bitField0_ & 0x8) == 8;
    }
    
    public boolean hasResult()
    {
      return (this.bitField0_ & 0x1) == 1;
    }
    
    public boolean hasType()
    {
      return (this.bitField0_ & 0x10) == 16;
    }
    
    public boolean hasUuid()
    {
      return (this.bitField0_ & 0x40) == 64;
    }
    
    /**
     * No field is required, so the first call records 1 and every call returns true.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1)
      {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * Returns a new Builder seeded with this message's present fields; changing the Builder leaves
     * this message untouched.
     */
    public Builder toBuilder()
    {
      return newBuilder(this);
    }
    
    /**
     * Delegates to GeneratedMessageLite so Java serialization writes the superclass's replacement
     * object instead of these fields directly.
     */
    protected Object writeReplace()
            throws ObjectStreamException
    {
      return super.writeReplace();
    }
    
    /**
     * Calling getSerializedSize first fills the memoized size before any bytes are written. Fields
     * go out in ascending field-number order, and absent fields are skipped entirely, not written
     * as defaults.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeBool(1, this.result_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        output.writeInt32(2, this.created_);
      }
      if ((this.bitField0_ & 0x4) == 4) {
        output.writeBytes(3, getAccountBytes());
      }
      if ((this.bitField0_ & 0x8) == 8) {
        output.writeBytes(4, getOpenidBytes());
      }
      if ((this.bitField0_ & 0x10) == 16) {
        output.writeInt32(5, this.type_);
      }
      if ((this.bitField0_ & 0x20) == 32) {
        output.writeBytes(6, getContentBytes());
      }
      if ((this.bitField0_ & 0x40) == 64) {
        output.writeBytes(7, getUuidBytes());
      }
      if ((this.bitField0_ & 0x80) == 128) {
        output.writeBytes(8, getMessageIdBytes());
      }
    }
    
    /**
     * Mutable accumulator for a Message_PostMessage: setters and parsing set a value together with
     * its presence bit, and buildPartial snapshots both into a new message. The Builder can be
     * reused after building, since the message receives its own copies of the field references.
     */
    public static final class Builder
      extends GeneratedMessageLite.Builder<Message_PostMessage, Builder>
      implements MessagePostmessageResponse.Message_PostMessageOrBuilder
    {
      /**
       * Same bit layout as the message's bitField0_; buildPartial copies it bit by bit.
       */
      private int bitField0_;
      private int created_;
      private boolean result_;
      private int type_;
      private Object account_ = "";
      private Object openid_ = "";
      private Object content_ = "";
      private Object uuid_ = "";
      private Object messageId_ = "";
      
      private Builder()
      {
        maybeForceBuilderInitialization();
      }
      
      /**
       * Empty; the constructor still calls it, so any setup added here runs for every new Builder.
       */
      private void maybeForceBuilderInitialization()
      {
      }
      
      private static Builder create()
      {
        return new Builder();
      }
      
      /**
       * Because isInitialized always returns true, this never throws in practice; the check only
       * guards required fields, and there are none.
       */
      public Message_PostMessage build()
      {
        Message_PostMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Values are copied for every field whether or not its bit is set, so an unset field carries
       * whatever the Builder holds (normally its default). Only set bits are transferred into
       * to_bitField0_, which controls what the message reports and serializes.
       */
      public Message_PostMessage buildPartial()
      {
        MessagePostmessageResponse.Message_PostMessage result = new MessagePostmessageResponse.Message_PostMessage(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 0x1;
        }
        result.result_ = this.result_;
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 0x2;
        }
        result.created_ = this.created_;
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 0x4;
        }
        result.account_ = this.account_;
        if ((from_bitField0_ & 0x8) == 8) {
          to_bitField0_ |= 0x8;
        }
        result.openid_ = this.openid_;
        if ((from_bitField0_ & 0x10) == 16) {
          to_bitField0_ |= 0x10;
        }
        result.type_ = this.type_;
        if ((from_bitField0_ & 0x20) == 32) {
          to_bitField0_ |= 0x20;
        }
        result.content_ = this.content_;
        if ((from_bitField0_ & 0x40) == 64) {
          to_bitField0_ |= 0x40;
        }
        result.uuid_ = this.uuid_;
        if ((from_bitField0_ & 0x80) == 128) {
          to_bitField0_ |= 0x80;
        }
        result.messageId_ = this.messageId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Same as build, except an incomplete message would be reported as
       * InvalidProtocolBufferException, matching the checked exception that parseFrom declares.
       */
      private Message_PostMessage buildParsed()
              throws InvalidProtocolBufferException
      {
        Message_PostMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Each mask clears exactly one presence bit; for example 0xFFFFFFFE clears 0x1 (result) and
       * 0xFFFFFF7F clears 0x80 (messageId), leaving the other bits untouched.
       */
      public Builder clear()
      {
        super.clear();
        this.result_ = false;
        this.bitField0_ &= 0xFFFFFFFE;
        this.created_ = 0;
        this.bitField0_ &= 0xFFFFFFFD;
        this.account_ = "";
        this.bitField0_ &= 0xFFFFFFFB;
        this.openid_ = "";
        this.bitField0_ &= 0xFFFFFFF7;
        this.type_ = 0;
        this.bitField0_ &= 0xFFFFFFEF;
        this.content_ = "";
        this.bitField0_ &= 0xFFFFFFDF;
        this.uuid_ = "";
        this.bitField0_ &= 0xFFFFFFBF;
        this.messageId_ = "";
        this.bitField0_ &= 0xFFFFFF7F;
        return this;
      }
      
      public Builder clearAccount()
      {
        this.bitField0_ &= 0xFFFFFFFB;
        // The default instance's getter returns its initFields value, the empty string.
        this.account_ = MessagePostmessageResponse.Message_PostMessage.getDefaultInstance().getAccount();
        return this;
      }
      
      public Builder clearContent()
      {
        this.bitField0_ &= 0xFFFFFFDF;
        this.content_ = MessagePostmessageResponse.Message_PostMessage.getDefaultInstance().getContent();
        return this;
      }
      
      public Builder clearCreated()
      {
        this.bitField0_ &= 0xFFFFFFFD;
        this.created_ = 0;
        return this;
      }
      
      public Builder clearMessageId()
      {
        this.bitField0_ &= 0xFFFFFF7F;
        this.messageId_ = MessagePostmessageResponse.Message_PostMessage.getDefaultInstance().getMessageId();
        return this;
      }
      
      public Builder clearOpenid()
      {
        this.bitField0_ &= 0xFFFFFFF7;
        this.openid_ = MessagePostmessageResponse.Message_PostMessage.getDefaultInstance().getOpenid();
        return this;
      }
      
      public Builder clearResult()
      {
        this.bitField0_ &= 0xFFFFFFFE;
        this.result_ = false;
        return this;
      }
      
      public Builder clearType()
      {
        this.bitField0_ &= 0xFFFFFFEF;
        this.type_ = 0;
        return this;
      }
      
      public Builder clearUuid()
      {
        this.bitField0_ &= 0xFFFFFFBF;
        this.uuid_ = MessagePostmessageResponse.Message_PostMessage.getDefaultInstance().getUuid();
        return this;
      }
      
      /**
       * Builds a snapshot and merges it into a new Builder, so the copy has the same presence bits
       * and values but shares no mutable state with this one.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }
      
      /**
       * Unlike the message getter, this caches the decoded String whether or not the bytes were
       * valid UTF-8, replacing the stored ByteString.
       */
      public String getAccount()
      {
        Object ref = this.account_;
        if ((ref instanceof String)) {
          return (String)ref;
        }
        ref = ((ByteString)ref).toStringUtf8();
        this.account_ = ref;
        return (String)ref;
      }
      
      public String getContent()
      {
        Object ref = this.content_;
        if ((ref instanceof String)) {
          return (String)ref;
        }
        ref = ((ByteString)ref).toStringUtf8();
        this.content_ = ref;
        return (String)ref;
      }
      
      public int getCreated()
      {
        return this.created_;
      }
      
      public Message_PostMessage getDefaultInstanceForType()
      {
        return MessagePostmessageResponse.Message_PostMessage.getDefaultInstance();
      }
      
      public String getMessageId()
      {
        Object ref = this.messageId_;
        if ((ref instanceof String)) {
          return (String)ref;
        }
        ref = ((ByteString)ref).toStringUtf8();
        this.messageId_ = ref;
        return (String)ref;
      }
      
      public String getOpenid()
      {
        Object ref = this.openid_;
        if ((ref instanceof String)) {
          return (String)ref;
        }
        ref = ((ByteString)ref).toStringUtf8();
        this.openid_ = ref;
        return (String)ref;
      }
      
      public boolean getResult()
      {
        return this.result_;
      }
      
      public int getType()
      {
        return this.type_;
      }
      
      public String getUuid()
      {
        Object ref = this.uuid_;
        if ((ref instanceof String)) {
          return (String)ref;
        }
        ref = ((ByteString)ref).toStringUtf8();
        this.uuid_ = ref;
        return (String)ref;
      }
      
      public boolean hasAccount()
      {
        return (this.bitField0_ & 0x4) == 4;
      }
      
      public boolean hasContent()
      {
        return (this.bitField0_ & 0x20) == 32;
      }
      
      public boolean hasCreated()
      {
        return (this.bitField0_ & 0x2) == 2;
      }
      
      public boolean hasMessageId()
      {
        return (this.bitField0_ & 0x80) == 128;
      }
      
      public boolean hasOpenid()
      {
        return (this.bitField0_ & 0x8) == 8;
      }
      
      public boolean hasResult()
      {
        return (this.bitField0_ & 0x1) == 1;
      }
      
      public boolean hasType()
      {
        return (this.bitField0_ & 0x10) == 16;
      }
      
      public boolean hasUuid()
      {
        return (this.bitField0_ & 0x40) == 64;
      }
      
      /**
       * There are no required fields, so a Builder is always ready to build.
       */
      public final boolean isInitialized()
      {
        return true;
      }
      
      /**
       * Only fields present on other overwrite this Builder, so unset fields on other never erase
       * values already set here. Merging the shared default instance returns at once because it
       * has no field set.
       */
      public Builder mergeFrom(MessagePostmessageResponse.Message_PostMessage other)
      {
        if (other == MessagePostmessageResponse.Message_PostMessage.getDefaultInstance()) {
          return this;
        }
        if (other.hasResult()) {
          setResult(other.getResult());
        }
        if (other.hasCreated()) {
          setCreated(other.getCreated());
        }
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
        if (other.hasMessageId()) {
          setMessageId(other.getMessageId());
        }
        return this;
      }
      
      /**
       * Reads tags until readTag returns 0 at end of input, or until parseUnknownField returns
       * false on an end-group tag. Each tag is the field number shifted left by 3, ORed with the
       * wire type: 8 is field 1 as a varint, and 26 is field 3, length-delimited (3<<3|2).
       * Unrecognized tags are skipped, and a field seen twice keeps the last value read.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException
      {
        for (;;)
        {
          int tag = input.readTag();
          switch (tag)
          {
            case 0: 
              return this;
            default:
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            case 8: 
              this.bitField0_ |= 0x1;
              this.result_ = input.readBool();
              break;
            case 16: 
              this.bitField0_ |= 0x2;
              this.created_ = input.readInt32();
              break;
            case 26: 
              this.bitField0_ |= 0x4;
              // Stores the raw bytes without checking UTF-8; the getters decode them later.
              this.account_ = input.readBytes();
              break;
            case 34: 
              this.bitField0_ |= 0x8;
              this.openid_ = input.readBytes();
              break;
            case 40: 
              this.bitField0_ |= 0x10;
              this.type_ = input.readInt32();
              break;
            case 50: 
              this.bitField0_ |= 0x20;
              this.content_ = input.readBytes();
              break;
            case 58: 
              this.bitField0_ |= 0x40;
              this.uuid_ = input.readBytes();
              break;
            case 66: 
              this.bitField0_ |= 0x80;
              this.messageId_ = input.readBytes();
              break;
          }
        }
      }
      
      /**
       * Rejects null so the String/ByteString slot always holds a value; the same check guards
       * every public String setter.
       */
      public Builder setAccount(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x4;
        this.account_ = value;
        return this;
      }
      
      /**
       * Package-private path that stores bytes directly without a null check and returns nothing,
       * unlike the public chained setter.
       */
      void setAccount(ByteString value)
      {
        this.bitField0_ |= 0x4;
        this.account_ = value;
      }
      
      public Builder setContent(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x20;
        this.content_ = value;
        return this;
      }
      
      void setContent(ByteString value)
      {
        this.bitField0_ |= 0x20;
        this.content_ = value;
      }
      
      /**
       * Any int is accepted, and setting 0 still marks the field present, so it is written to the
       * wire even though 0 equals the default.
       */
      public Builder setCreated(int value)
      {
        this.bitField0_ |= 0x2;
        this.created_ = value;
        return this;
      }
      
      public Builder setMessageId(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x80;
        this.messageId_ = value;
        return this;
      }
      
      void setMessageId(ByteString value)
      {
        this.bitField0_ |= 0x80;
        this.messageId_ = value;
      }
      
      public Builder setOpenid(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x8;
        this.openid_ = value;
        return this;
      }
      
      void setOpenid(ByteString value)
      {
        this.bitField0_ |= 0x8;
        this.openid_ = value;
      }
      
      public Builder setResult(boolean value)
      {
        this.bitField0_ |= 0x1;
        this.result_ = value;
        return this;
      }
      
      public Builder setType(int value)
      {
        this.bitField0_ |= 0x10;
        this.type_ = value;
        return this;
      }
      
      public Builder setUuid(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x40;
        this.uuid_ = value;
        return this;
      }
      
      void setUuid(ByteString value)
      {
        this.bitField0_ |= 0x40;
        this.uuid_ = value;
      }
    }
  }
  
  /**
   * Read-only view implemented by both the message and its Builder, so callers can read fields and
   * presence without caring which one they hold. has* methods report the presence bits, and get*
   * methods return the value whether or not it is present.
   */
  public interface Message_PostMessageOrBuilder
          extends MessageLiteOrBuilder
  {
    String getAccount();
    
    String getContent();
    
    int getCreated();
    
    String getMessageId();
    
    String getOpenid();
    
    boolean getResult();
    
    int getType();
    
    String getUuid();
    
    boolean hasAccount();
    
    boolean hasContent();
    
    boolean hasCreated();
    
    boolean hasMessageId();
    
    boolean hasOpenid();
    
    boolean hasResult();
    
    boolean hasType();
    
    boolean hasUuid();
  }
}

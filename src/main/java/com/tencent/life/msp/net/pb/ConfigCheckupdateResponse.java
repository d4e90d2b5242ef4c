/*
 * Defines a protobuf-lite message for a check-update reply, along with its Builder and a read-only
 * interface that both implement. The message holds an int result, three strings (message, version,
 * url) and a repeated string list. Parsing goes from the static parseFrom overloads into a fresh
 * Builder, whose mergeFrom loop reads tagged fields, and then buildParsed and buildPartial copy
 * that state into a message. Bits 0x1, 0x2, 0x4 and 0x8 of bitField0_ record which singular fields
 * are present; in the Builder, bit 0x10 instead marks that the list is a private mutable copy.
 * String fields hold either a String or a ByteString and convert lazily, caching the converted
 * form.
 */
package com.tencent.life.msp.net.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

/**
 * Holder class only; the private constructor blocks instantiation, and its nested types do the
 * work.
 */
public final class ConfigCheckupdateResponse
{
  private ConfigCheckupdateResponse() {}
  
  /**
   * Does nothing, because no extensions are declared for this message.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
  
  public static final class Config_CheckUpdate
    extends GeneratedMessageLite
    implements ConfigCheckupdateResponse.Config_CheckUpdateOrBuilder
  {
    /**
     * The wire tag is the field number shifted left by three, ORed with the wire type: result is
     * 1<<3|0 = 8, message is 2<<3|2 = 18, and the list is 5<<3|2 = 42. These are the constants
     * mergeFrom switches on.
     */
    public static final int MESSAGE_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int UPDATECONTENTLIST_FIELD_NUMBER = 5;
    public static final int URL_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 3;
    /**
     * Shared empty message, built in the static block below. mergeFrom compares against it to skip
     * merging, and the clear* methods read their defaults from it.
     */
    private static final Config_CheckUpdate defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 0x1 result, 0x2 message, 0x4 version, 0x8 url. The list has no bit here; it
     * counts as present when it is non-empty.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString; the getters and the *Bytes helpers swap it to
     * whichever form was last needed.
     */
    private Object message_;
    private int result_;
    private LazyStringList updateContentList_;
    private Object url_;
    private Object version_;
    /**
     * -1 means the value has not been computed yet and 1 means initialized; it is filled on the
     * first isInitialized call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet; the value is cached on the first call because a
     * built message's fields are not reassigned afterwards.
     */
    private int memoizedSerializedSize = -1;
    
    static
    {
      // The no-builder constructor leaves the fields null, so initFields must run before anyone
      // reads the default instance.
      defaultInstance = new Config_CheckUpdate(true);
      defaultInstance.initFields();
    }
    
    private Config_CheckUpdate(Builder builder)
    {
      super(builder);
    }
    
    /**
     * Used only for the default instance; it takes no builder and sets no fields.
     */
    private Config_CheckUpdate(boolean noInit) {}
    
    public static Config_CheckUpdate getDefaultInstance()
    {
      return defaultInstance;
    }
    
    /**
     * Encodes a String to UTF-8 once and stores the ByteString back, so repeated size and write
     * calls do not re-encode it.
     */
    private ByteString getMessageBytes()
    {
      Object ref = message_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        message_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }
    
    private ByteString getUrlBytes()
    {
      Object ref = url_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        url_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }
    
    private ByteString getVersionBytes()
    {
      Object ref = version_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        version_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }
    
    /**
     * Sets empty strings and the shared empty list while leaving bitField0_ at 0, so every has*
     * method reports false.
     */
    private void initFields()
    {
      result_ = 0;
      message_ = "";
      version_ = "";
      url_ = "";
      updateContentList_ = LazyStringArrayList.EMPTY;
    }
    
    public static Builder newBuilder()
    {
      return Builder.create();
    }
    
    public static Builder newBuilder(Config_CheckUpdate prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Returns null instead of throwing when mergeDelimitedFrom reports that the stream ended
     * before any message began.
     */
    public static Config_CheckUpdate parseDelimitedFrom(InputStream input)
      throws IOException
    {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      }
      return null;
    }
    
    public static Config_CheckUpdate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      }
      return null;
    }
    
    /**
     * Each parseFrom overload starts a fresh Builder, merges the input and finishes with
     * buildParsed. A message that is not initialized would surface as
     * InvalidProtocolBufferException there, but isInitialized here always returns true.
     */
    public static Config_CheckUpdate parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    
    public static Config_CheckUpdate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    
    public static Config_CheckUpdate parseFrom(CodedInputStream input)
      throws IOException
    {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    
    public static Config_CheckUpdate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    
    public static Config_CheckUpdate parseFrom(InputStream input)
      throws IOException
    {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    
    public static Config_CheckUpdate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    
    public static Config_CheckUpdate parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    
    public static Config_CheckUpdate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    
    public Config_CheckUpdate getDefaultInstanceForType()
    {
      return defaultInstance;
    }
    
    /**
     * Decodes the stored bytes on every call until they prove to be valid UTF-8. Invalid bytes are
     * left in raw form, so writeTo re-emits the original bytes instead of replacement characters.
     */
    public String getMessage()
    {
      Object ref = message_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      String value = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        message_ = value;
      }
      return value;
    }
    
    public int getResult()
    {
      return result_;
    }
    
    public String getUpdateContentList(int index)
    {
      return updateContentList_.get(index);
    }
    
    /**
     * Returns the internal list without copying it. That list is the shared empty list, a list
     * wrapped unmodifiable by buildPartial, or a list adopted from another message in
     * Builder.mergeFrom.
     */
    public List<String> getUpdateContentListList()
    {
      return updateContentList_;
    }
    
    public int getUpdateContentListCount()
    {
      return updateContentList_.size();
    }
    
    public String getUrl()
    {
      Object ref = url_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      String value = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        url_ = value;
      }
      return value;
    }
    
    public String getVersion()
    {
      Object ref = version_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      String value = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes)) {
        version_ = value;
      }
      return value;
    }
    
    /**
     * Presence comes only from the bit, so a field explicitly set to "" or 0 still reports true
     * and is still serialized.
     */
    public boolean hasMessage()
    {
      return (bitField0_ & 0x2) == 2;
    }
    
    public boolean hasResult()
    {
      return (bitField0_ & 0x1) == 1;
    }
    
    public boolean hasUrl()
    {
      return (bitField0_ & 0x8) == 8;
    }
    
    public boolean hasVersion()
    {
      return (bitField0_ & 0x4) == 4;
    }
    
    /**
     * The message has no required fields, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized()
    {
      byte initialized = memoizedIsInitialized;
      if (initialized != -1)
      {
        return initialized == 1;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public Builder newBuilderForType()
    {
      return newBuilder();
    }
    
    public Builder toBuilder()
    {
      return newBuilder(this);
    }
    
    protected Object writeReplace()
      throws ObjectStreamException
    {
      return super.writeReplace();
    }
    
    /**
     * Calling getSerializedSize first memoizes the size and, through the *Bytes helpers, leaves
     * the string fields already in ByteString form before anything is written.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      if ((bitField0_ & 0x1) == 1) {
        output.writeInt32(1, result_);
      }
      if ((bitField0_ & 0x2) == 2) {
        output.writeBytes(2, getMessageBytes());
      }
      if ((bitField0_ & 0x4) == 4) {
        output.writeBytes(3, getVersionBytes());
      }
      if ((bitField0_ & 0x8) == 8) {
        output.writeBytes(4, getUrlBytes());
      }
      // Each list entry is written as its own tag-42 field in list order; an empty list writes
      // nothing.
      for (int i = 0; i < updateContentList_.size(); i++) {
        output.writeBytes(5, updateContentList_.getByteString(i));
      }
    }
    
    /**
     * Only present fields are counted. For example, result set to 1 alone costs 1 tag byte plus 1
     * varint byte, which is 2. A message of "ok" costs 1 tag byte, 1 length byte and 2 data bytes,
     * which is 4.
     */
    public int getSerializedSize()
    {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeInt32Size(1, result_);
      }
      if ((bitField0_ & 0x2) == 2) {
        size += CodedOutputStream.computeBytesSize(2, getMessageBytes());
      }
      if ((bitField0_ & 0x4) == 4) {
        size += CodedOutputStream.computeBytesSize(3, getVersionBytes());
      }
      if ((bitField0_ & 0x8) == 8) {
        size += CodedOutputStream.computeBytesSize(4, getUrlBytes());
      }
      // Each entry adds its length prefix plus its bytes. For entries "a" and "bc" that is
      // (1+1)+(1+2) = 5, and the two tag bytes bring the total to 7.
      int dataSize = 0;
      for (int i = 0; i < updateContentList_.size(); i++) {
        dataSize += CodedOutputStream.computeBytesSizeNoTag(updateContentList_.getByteString(i));
      }
      size += dataSize;
      // one tag byte per repeated entry
      size += getUpdateContentListList().size() * 1;
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Mutable accumulator for the message; buildPartial snapshots its fields into a new message
     * instance.
     */
    public static final class Builder
      extends GeneratedMessageLite.Builder<ConfigCheckupdateResponse.Config_CheckUpdate, Builder>
      implements ConfigCheckupdateResponse.Config_CheckUpdateOrBuilder
    {
      /**
       * Uses the same bits 0x1 to 0x8 as the message, plus 0x10, which is set only while
       * updateContentList_ is a private copy this builder may mutate.
       */
      private int bitField0_;
      private int result_;
      private Object message_ = "";
      private Object url_ = "";
      private Object version_ = "";
      private LazyStringList updateContentList_ = LazyStringArrayList.EMPTY;
      
      private Builder()
      {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create()
      {
        return new Builder();
      }
      
      /**
       * Copy-on-write step. The list may be the shared empty list, a list already handed to a
       * built message, or a list adopted from another message, so it is copied once before the
       * first mutation.
       */
      private void ensureUpdateContentListIsMutable()
      {
        if ((bitField0_ & 0x10) != 16)
        {
          updateContentList_ = new LazyStringArrayList(updateContentList_);
          bitField0_ |= 0x10;
        }
      }
      
      private void maybeForceBuilderInitialization() {}
      
      public Builder addAllUpdateContentList(Iterable<String> values)
      {
        ensureUpdateContentListIsMutable();
        GeneratedMessageLite.Builder.addAll(values, updateContentList_);
        return this;
      }
      
      public Builder addUpdateContentList(String value)
      {
        if (value != null)
        {
          ensureUpdateContentListIsMutable();
          updateContentList_.add(value);
          return this;
        }
        throw new NullPointerException();
      }
      
      /**
       * Package-private ByteString variant with no null check; the raw bytes are stored as they
       * are.
       */
      void addUpdateContentList(ByteString value)
      {
        ensureUpdateContentListIsMutable();
        updateContentList_.add(value);
      }
      
      /**
       * Same as buildPartial but checks initialization, which always passes here.
       */
      public ConfigCheckupdateResponse.Config_CheckUpdate build()
      {
        ConfigCheckupdateResponse.Config_CheckUpdate result = buildPartial();
        if (result.isInitialized()) {
          return result;
        }
        throw newUninitializedMessageException(result);
      }
      
      /**
       * Used by the parse paths so that an initialization failure comes out as
       * InvalidProtocolBufferException instead of an unchecked exception.
       */
      private ConfigCheckupdateResponse.Config_CheckUpdate buildParsed()
        throws InvalidProtocolBufferException
      {
        ConfigCheckupdateResponse.Config_CheckUpdate result = buildPartial();
        if (result.isInitialized()) {
          return result;
        }
        throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
      }
      
      /**
       * Values are copied whether or not their bits are set; only the presence bits are filtered.
       * The list is handed over wrapped unmodifiable and bit 0x10 is cleared, so a later add on
       * this builder copies first and cannot change the built message.
       */
      public ConfigCheckupdateResponse.Config_CheckUpdate buildPartial()
      {
        ConfigCheckupdateResponse.Config_CheckUpdate result = new ConfigCheckupdateResponse.Config_CheckUpdate(this);
        // Only the four presence bits carry over. For example, builder bits 0x13 (result, message,
        // owned list) become 0x3 on the message.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 0x1;
        }
        result.result_ = result_;
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 0x2;
        }
        result.message_ = message_;
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 0x4;
        }
        result.version_ = version_;
        if ((from_bitField0_ & 0x8) == 8) {
          to_bitField0_ |= 0x8;
        }
        result.url_ = url_;
        if ((bitField0_ & 0x10) == 16)
        {
          updateContentList_ = new UnmodifiableLazyStringList(updateContentList_);
          bitField0_ &= 0xFFFFFFEF;
        }
        result.updateContentList_ = updateContentList_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Resets each value together with its bit. Each mask is the inverse of one bit; for example,
       * 0xFFFFFFFE clears 0x1.
       */
      public Builder clear()
      {
        super.clear();
        result_ = 0;
        bitField0_ &= 0xFFFFFFFE;
        message_ = "";
        bitField0_ &= 0xFFFFFFFD;
        version_ = "";
        bitField0_ &= 0xFFFFFFFB;
        url_ = "";
        bitField0_ &= 0xFFFFFFF7;
        updateContentList_ = LazyStringArrayList.EMPTY;
        bitField0_ &= 0xFFFFFFEF;
        return this;
      }
      
      /**
       * Reads the default instance's message, which is the empty string set by initFields.
       */
      public Builder clearMessage()
      {
        bitField0_ &= 0xFFFFFFFD;
        message_ = ConfigCheckupdateResponse.Config_CheckUpdate.getDefaultInstance().getMessage();
        return this;
      }
      
      public Builder clearResult()
      {
        bitField0_ &= 0xFFFFFFFE;
        result_ = 0;
        return this;
      }
      
      /**
       * Goes back to the shared empty list and drops ownership, so the next add makes a fresh copy
       * instead of touching the shared list.
       */
      public Builder clearUpdateContentList()
      {
        updateContentList_ = LazyStringArrayList.EMPTY;
        bitField0_ &= 0xFFFFFFEF;
        return this;
      }
      
      public Builder clearUrl()
      {
        bitField0_ &= 0xFFFFFFF7;
        url_ = ConfigCheckupdateResponse.Config_CheckUpdate.getDefaultInstance().getUrl();
        return this;
      }
      
      public Builder clearVersion()
      {
        bitField0_ &= 0xFFFFFFFB;
        version_ = ConfigCheckupdateResponse.Config_CheckUpdate.getDefaultInstance().getVersion();
        return this;
      }
      
      /**
       * Snapshots through buildPartial, which also freezes this builder's list, so a later add on
       * either builder copies the list first.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }
      
      public ConfigCheckupdateResponse.Config_CheckUpdate getDefaultInstanceForType()
      {
        return ConfigCheckupdateResponse.Config_CheckUpdate.getDefaultInstance();
      }
      
      /**
       * Unlike the message getter, this caches the decoded String without checking UTF-8 validity.
       */
      public String getMessage()
      {
        Object ref = message_;
        if (!(ref instanceof String))
        {
          String value = ((ByteString)ref).toStringUtf8();
          message_ = value;
          return value;
        }
        return (String)ref;
      }
      
      public int getResult()
      {
        return result_;
      }
      
      public String getUpdateContentList(int index)
      {
        return updateContentList_.get(index);
      }
      
      public int getUpdateContentListCount()
      {
        return updateContentList_.size();
      }
      
      /**
       * Read-only view of the list that is current at the time of the call.
       */
      public List<String> getUpdateContentListList()
      {
        return Collections.unmodifiableList(updateContentList_);
      }
      
      public String getUrl()
      {
        Object ref = url_;
        if (!(ref instanceof String))
        {
          String value = ((ByteString)ref).toStringUtf8();
          url_ = value;
          return value;
        }
        return (String)ref;
      }
      
      public String getVersion()
      {
        Object ref = version_;
        if (!(ref instanceof String))
        {
          String value = ((ByteString)ref).toStringUtf8();
          version_ = value;
          return value;
        }
        return (String)ref;
      }
      
      public boolean hasMessage()
      {
        return (bitField0_ & 0x2) == 2;
      }
      
      public boolean hasResult()
      {
        return (bitField0_ & 0x1) == 1;
      }
      
      public boolean hasUrl()
      {
        return (bitField0_ & 0x8) == 8;
      }
      
      public boolean hasVersion()
      {
        return (bitField0_ & 0x4) == 4;
      }
      
      /**
       * No required fields, so building never fails on missing values.
       */
      public final boolean isInitialized()
      {
        return true;
      }
      
      /**
       * Present singular fields overwrite this builder's values, and list entries are appended.
       * For example, [a] merged with [b, c] gives [a, b, c]. When this builder's list is empty,
       * the other list is adopted without copying and 0x10 is cleared, so the next add copies it
       * first.
       */
      public Builder mergeFrom(ConfigCheckupdateResponse.Config_CheckUpdate other)
      {
        if (other == ConfigCheckupdateResponse.Config_CheckUpdate.getDefaultInstance()) {
          return this;
        }
        if (other.hasResult()) {
          setResult(other.getResult());
        }
        if (other.hasMessage()) {
          setMessage(other.getMessage());
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (other.hasUrl()) {
          setUrl(other.getUrl());
        }
        if (!other.updateContentList_.isEmpty()) {
          if (updateContentList_.isEmpty())
          {
            updateContentList_ = other.updateContentList_;
            bitField0_ &= 0xFFFFFFEF;
          }
          else
          {
            ensureUpdateContentListIsMutable();
            updateContentList_.addAll(other.updateContentList_);
          }
        }
        return this;
      }
      
      /**
       * Reads fields until the end of input. Tag 8 reads an int32 varint into result; tags 18, 26
       * and 34 store length-delimited bytes without UTF-8 checks; tag 42 appends a list entry. A
       * field seen twice keeps its last value.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        for (;;)
        {
          // tag = (field number << 3) | wire type; 0 marks the end of input
          int tag = input.readTag();
          if (tag != 0)
          {
            if (tag != 8)
            {
              if (tag != 18)
              {
                if (tag != 26)
                {
                  if (tag != 34)
                  {
                    if (tag != 42)
                    {
                      // Other tags go to parseUnknownField, and a false return ends the merge
                      // early with what has been read so far.
                      if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                      }
                    }
                    else
                    {
                      ensureUpdateContentListIsMutable();
                      updateContentList_.add(input.readBytes());
                    }
                  }
                  else
                  {
                    bitField0_ |= 0x8;
                    url_ = input.readBytes();
                  }
                }
                else
                {
                  bitField0_ |= 0x4;
                  version_ = input.readBytes();
                }
              }
              else
              {
                bitField0_ |= 0x2;
                message_ = input.readBytes();
              }
            }
            else
            {
              bitField0_ |= 0x1;
              result_ = input.readInt32();
            }
          }
          else
          {
            return this;
          }
        }
      }
      
      /**
       * Each public String setter rejects null with NullPointerException and marks the field
       * present, even when the value is empty.
       */
      public Builder setMessage(String value)
      {
        if (value != null)
        {
          bitField0_ |= 0x2;
          message_ = value;
          return this;
        }
        throw new NullPointerException();
      }
      
      void setMessage(ByteString value)
      {
        bitField0_ |= 0x2;
        message_ = value;
      }
      
      /**
       * Marks result present even when the value is 0, so writeTo then emits it.
       */
      public Builder setResult(int value)
      {
        bitField0_ |= 0x1;
        result_ = value;
        return this;
      }
      
      /**
       * The index must lie within the current count; the list's set method rejects anything
       * outside that range.
       */
      public Builder setUpdateContentList(int index, String value)
      {
        if (value != null)
        {
          ensureUpdateContentListIsMutable();
          updateContentList_.set(index, value);
          return this;
        }
        throw new NullPointerException();
      }
      
      public Builder setUrl(String value)
      {
        if (value != null)
        {
          bitField0_ |= 0x8;
          url_ = value;
          return this;
        }
        throw new NullPointerException();
      }
      
      void setUrl(ByteString value)
      {
        bitField0_ |= 0x8;
        url_ = value;
      }
      
      public Builder setVersion(String value)
      {
        if (value != null)
        {
          bitField0_ |= 0x4;
          version_ = value;
          return this;
        }
        throw new NullPointerException();
      }
      
      void setVersion(ByteString value)
      {
        bitField0_ |= 0x4;
        version_ = value;
      }
    }
  }
  
  /**
   * Read API shared by the message and its Builder, so callers can read fields from either one.
   */
  public interface Config_CheckUpdateOrBuilder
    extends MessageLiteOrBuilder
  {
    String getMessage();
    
    int getResult();
    
    String getUpdateContentList(int index);
    
    int getUpdateContentListCount();
    
    List<String> getUpdateContentListList();
    
    String getUrl();
    
    String getVersion();
    
    boolean hasMessage();
    
    boolean hasResult();
    
    boolean hasUrl();
    
    boolean hasVersion();
  }
}

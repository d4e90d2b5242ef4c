/*
 * Defines two protocol buffer lite messages for a request on the wire. SingleRequest carries a
 * method string and opaque argument bytes. MultiRequest batches any number of SingleRequests with
 * an int32 timestamp, a set of string header fields and an int32 user type. Each message is
 * immutable once built: its nested Builder collects values, records which optional fields are
 * present in a bit mask, and hands them over in buildPartial. Parsing creates a Builder, feeds it
 * the input through mergeFrom, which dispatches on each wire tag, and finishes with buildParsed.
 * Serialization memoizes getSerializedSize, then writeTo emits only present fields, in ascending
 * field number.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the two message types, their builders and their read-only
 * interfaces; the private constructor keeps it from being instantiated.
 */
public final class Request
{
  private Request()
  {
  }

  /**
   * Adds nothing to the registry, because no message here declares extensions; the registry passed
   * to the parse methods is only forwarded to unknown-field handling.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry)
  {
  }

  /**
   * Immutable message with two optional fields: field 1, a UTF-8 method name, and field 2, raw
   * argument bytes. Presence is tracked in bitField0_ (0x1 method, 0x2 args), so an explicitly set
   * empty string is still written while an unset field is skipped.
   */
  public static final class SingleRequest extends GeneratedMessageLite
    implements Request.SingleRequestOrBuilder
  {
    /**
     * Built with the no-init constructor, so its fields stay null until the static block below
     * calls initFields; mergeFrom and newBuilder compare against this exact object by identity.
     */
    private static final Request.SingleRequest defaultInstance = new Request.SingleRequest(
    	true);
    /**
     * Presence bits for this message: 0x1 means method was set or parsed, 0x2 means args was;
     * buildPartial copies them one-to-one from the builder.
     */
    private int bitField0_;
    public static final int METHOD_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the getters below convert between the two forms on
     * demand and store the converted form back.
     */
    private Object method_;
    public static final int ARGS_FIELD_NUMBER = 2;
    private ByteString args_;
    /**
     * Tri-state cache: -1 not yet computed, 1 initialized; this message has no required fields, so
     * 0 is never stored.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Byte count cached on first getSerializedSize call, with -1 meaning not computed; caching is
     * sound only because a built message is never modified afterwards.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    /**
     * Only links the superclass to the builder; the field values are assigned afterwards by the
     * builder's buildPartial, not here.
     */
    private SingleRequest(Request.SingleRequest.Builder builder)
    {
      super(builder);
    }
    /**
     * Used to create the default instance; it leaves every field null until initFields runs in the
     * static block.
     */
    private SingleRequest(boolean noInit) {
    }
    public static Request.SingleRequest getDefaultInstance() {
      return defaultInstance;
    }

    public Request.SingleRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * True once the field was set or parsed, even if its value is the empty string, since presence
     * comes from the bit and not from the value.
     */
    public boolean hasMethod() {
      return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Decodes the stored bytes lazily and keeps the String only when the bytes are valid UTF-8.
     * Invalid input therefore keeps its original bytes for re-serialization, and each later call
     * decodes them again, with malformed sequences replaced by the substitution character.
     */
    public String getMethod() {
      Object ref = this.method_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.method_ = s;
      return s;
    }

    /**
     * Inverse of getMethod: encodes a stored String once and stores the ByteString in its place,
     * so the field flips to its byte form; writeTo and getSerializedSize both read it through
     * here.
     */
    private ByteString getMethodBytes()
    {
      Object ref = this.method_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.method_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    /**
     * Tests bit 0x2; an args value of ByteString.EMPTY that was explicitly set still reports true.
     */
    public boolean hasArgs()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    public ByteString getArgs() {
      return this.args_;
    }

    /**
     * Sets the proto defaults, the empty string and empty bytes; called only from the static block
     * for the default instance, whose no-init constructor left them null.
     */
    private void initFields() {
      this.method_ = "";
      this.args_ = ByteString.EMPTY;
    }

    /**
     * Returns true on every call; the first call only records the result in the memo byte because
     * there are no required fields to check.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Calls getSerializedSize first so the size is memoized before any bytes go out, then writes
     * only fields whose presence bit is set, method before args. For example, with only args set
     * to three bytes, the output is tag 0x12, length 3, then the three bytes.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeBytes(1, getMethodBytes());
      }
      if ((this.bitField0_ & 0x2) == 2)
        output.writeBytes(2, this.args_);
    }

    /**
     * Sums the encoded size of each present field: one tag byte, a varint length and the payload.
     * For method "ping" and three argument bytes, that is (1 + 1 + 4) + (1 + 1 + 3) = 11, and
     * later calls return the cached 11.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeBytesSize(1, getMethodBytes());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += CodedOutputStream.computeBytesSize(2, this.args_);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * Delegates Java serialization replacement to the superclass unchanged.
     */
    protected Object writeReplace() throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * Every parseFrom overload follows the same path: a fresh builder, mergeFrom on the input,
     * then buildParsed. Because isInitialized is always true here, failures come only from
     * malformed input or I/O errors thrown during the merge.
     */
    public static Request.SingleRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Request.SingleRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Request.SingleRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Request.SingleRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Request.SingleRequest parseFrom(InputStream input) throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Request.SingleRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message; returns null
     * instead of a message when the builder reports that the stream was already at its end.
     */
    public static Request.SingleRequest parseDelimitedFrom(InputStream input) throws IOException {
      Request.SingleRequest.Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input))
        return builder.buildParsed();
      return null;
    }

    public static Request.SingleRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      Request.SingleRequest.Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry))
        return builder.buildParsed();
      return null;
    }

    public static Request.SingleRequest parseFrom(CodedInputStream input) throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Request.SingleRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    /**
     * Each call returns a new, empty builder; builders are never shared or pooled.
     */
    public static Request.SingleRequest.Builder newBuilder() {
      return Request.SingleRequest.Builder.create();
    }

    public Request.SingleRequest.Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Copies only the fields present in the prototype; passing the default instance yields an
     * empty builder because mergeFrom returns early for it.
     */
    public static Request.SingleRequest.Builder newBuilder(Request.SingleRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Request.SingleRequest.Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Must run after defaultInstance is assigned, which the textual order of static initializers
     * guarantees; without it, the default getters would see null fields.
     */
    static
    {
      defaultInstance.initFields();
    }
    
    /**
     * Mutable counterpart of SingleRequest. Its bitField0_ uses the same layout as the message
     * (0x1 method, 0x2 args), and its fields start at the proto defaults, so a fresh builder reads
     * like the default instance.
     */
    public static final class Builder extends
    GeneratedMessageLite.Builder<Request.SingleRequest,Request.SingleRequest.Builder>
    implements Request.SingleRequestOrBuilder
  {
      private int bitField0_;
      private Object method_ = "";

      private ByteString args_ = ByteString.EMPTY;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Does nothing; this message has no nested builders to create in advance.
       */
      private void maybeForceBuilderInitialization() {
      }

      private static Request.SingleRequest.Builder create() {
        return new Builder();
      }

      /**
       * Resets both values to their defaults and clears their presence bits: -2 is ~0x1 (method)
       * and -3 is ~0x2 (args).
       */
      public Request.SingleRequest.Builder clear() {
        super.clear();
        this.method_ = "";
        this.bitField0_ &= -2;
        this.args_ = ByteString.EMPTY;
        this.bitField0_ &= -3;
        return this;
      }

      /**
       * The clone goes through buildPartial and a merge.
       */
      public Request.SingleRequest.Builder clone() {
        // buildPartial always returns a new object, never the default instance, so the merge
        // copies every field present in this builder.
        return create().mergeFrom(buildPartial());
      }

      public Request.SingleRequest getDefaultInstanceForType() {
        return Request.SingleRequest.getDefaultInstance();
      }

      /**
       * The initialization check passes for any value this message can hold, so in practice this
       * returns the buildPartial result directly.
       */
      public Request.SingleRequest build() {
        Request.SingleRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Same check as build but throws the parse-specific exception type, so parseFrom callers see
       * a single exception class.
       */
      private Request.SingleRequest buildParsed()
        throws InvalidProtocolBufferException
      {
        Request.SingleRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }

        return result;
      }

      /**
       * Copies both values whether or not their bits are set, and copies the bits unchanged. The
       * builder stays usable afterwards; the message and builder share the String or ByteString
       * references, which are immutable.
       */
      public Request.SingleRequest buildPartial() {
        Request.SingleRequest result = new Request.SingleRequest(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 1;
        }
        result.method_ = this.method_;
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 2;
        }
        result.args_ = this.args_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Present fields of other overwrite this builder's values and absent fields leave them
       * untouched; the identity check skips the default instance, whose fields are all absent.
       */
      public Request.SingleRequest.Builder mergeFrom(Request.SingleRequest other) {
        if (other == Request.SingleRequest.getDefaultInstance()) {
          return this;
        }

        if (other.hasMethod()) {
          setMethod(other.getMethod());
        }
        if (other.hasArgs()) {
          setArgs(other.getArgs());
        }
        
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * A tag packs the field number and wire type as (field << 3) | type, so 10 is field 1
       * length-delimited and 18 is field 2 length-delimited. Tag 0 means end of input;
       * parseUnknownField skips other fields and returns false at an end-group tag, which also
       * stops the loop. A repeated field keeps the last value read, stored as raw bytes without
       * UTF-8 validation.
       */
      public Request.SingleRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        while (true)
        {
          int tag = input.readTag();
          switch (tag) {
          case 0:
            return this;
          case 10:
            this.bitField0_ |= 1;
            this.method_ = input.readBytes();
            break;
          case 18:
            this.bitField0_ |= 2;
            this.args_ = input.readBytes();
            break;
          default:
            if (!parseUnknownField(input, extensionRegistry, tag))
              return this;
          }
        }
      }

      public boolean hasMethod() {
        return (this.bitField0_ & 0x1) == 1;
      }

      /**
       * Unlike the message getter, this stores the decoded String even for invalid UTF-8, so
       * malformed bytes read by mergeFrom are replaced for good in this builder.
       */
      public String getMethod() {
        Object ref = this.method_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.method_ = s;
          return s;
        }
        return (String)ref;
      }

      /**
       * Rejects null; an empty string is accepted and still marks the field present.
       */
      public Request.SingleRequest.Builder setMethod(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.method_ = value;

        return this;
      }

      /**
       * Restores the default empty string, read from the default instance, and clears bit 0x1, so
       * hasMethod becomes false.
       */
      public Request.SingleRequest.Builder clearMethod() {
        this.bitField0_ &= -2;
        this.method_ = Request.SingleRequest.getDefaultInstance().getMethod();

        return this;
      }

      /**
       * Package-private raw setter: stores the bytes without a null check or UTF-8 validation and
       * marks the field present.
       */
      void setMethod(ByteString value) {
        this.bitField0_ |= 1;
        this.method_ = value;
      }

      public boolean hasArgs()
      {
        return (this.bitField0_ & 0x2) == 2;
      }

      public ByteString getArgs() {
        return this.args_;
      }

      /**
       * Rejects null; ByteString.EMPTY is accepted and marks args present.
       */
      public Request.SingleRequest.Builder setArgs(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.args_ = value;

        return this;
      }

      /**
       * Restores empty bytes from the default instance and clears bit 0x2.
       */
      public Request.SingleRequest.Builder clearArgs() {
        this.bitField0_ &= -3;
        this.args_ = Request.SingleRequest.getDefaultInstance().getArgs();

        return this;
      }
    }
  }
  /**
   * Read-only view implemented by both SingleRequest and its Builder, so code that only reads
   * fields can take either.
   */
  public interface SingleRequestOrBuilder extends MessageLiteOrBuilder {
    boolean hasMethod();

    String getMethod();

    boolean hasArgs();

    ByteString getArgs();
  }

  /**
   * Immutable batch message: repeated field 1 holds SingleRequests in order, field 2 is an int32
   * timestamp, fields 3 to 14 and 16 are UTF-8 strings, and field 15 is an int32 user type. The
   * repeated list has no presence bit; each of the fifteen singular fields has one in bitField0_.
   */
  public static final class MultiRequest extends GeneratedMessageLite
    implements Request.MultiRequestOrBuilder
  {
    /**
     * Fields stay null until the static block calls initFields; the builder's mergeFrom uses this
     * exact object as an identity shortcut.
     */
    private static final Request.MultiRequest defaultInstance = new Request.MultiRequest(
    	true);
    /**
     * Message presence layout: 0x1 ts, 0x2 client, 0x4 format, and so on up to 0x2000 userType and
     * 0x4000 openid. Each singular field sits one bit lower than in the builder, whose bit 0x1
     * tracks list ownership instead.
     */
    private int bitField0_;
    public static final int REQUEST_FIELD_NUMBER = 1;
    /**
     * Never modified after building: buildPartial hands over either an unmodifiable wrapper, a
     * list taken from another built message, or the shared empty list.
     */
    private List<Request.SingleRequest> request_;
    public static final int TS_FIELD_NUMBER = 2;
    private int ts_;
    public static final int CLIENT_FIELD_NUMBER = 3;
    private Object client_;
    public static final int FORMAT_FIELD_NUMBER = 4;
    private Object format_;
    public static final int IP_FIELD_NUMBER = 5;
    private Object ip_;
    public static final int VER_FIELD_NUMBER = 6;
    private Object ver_;
    public static final int WXID_FIELD_NUMBER = 7;
    private Object wxid_;
    public static final int UDID_FIELD_NUMBER = 8;
    private Object udid_;
    public static final int SIG_FIELD_NUMBER = 9;
    private Object sig_;
    public static final int CLIENTVER_FIELD_NUMBER = 10;
    private Object clientVer_;
    public static final int DEVICEID_FIELD_NUMBER = 11;
    private Object deviceId_;
    public static final int ACCESSTOKEN_FIELD_NUMBER = 12;
    private Object accessToken_;
    public static final int WTICKET_FIELD_NUMBER = 13;
    private Object wticket_;
    public static final int ACCOUNT_FIELD_NUMBER = 14;
    private Object account_;
    public static final int USERTYPE_FIELD_NUMBER = 15;
    private int userType_;
    public static final int OPENID_FIELD_NUMBER = 16;
    private Object openid_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    private MultiRequest(Request.MultiRequest.Builder builder)
    {
      super(builder);
    }
    private MultiRequest(boolean noInit) {
    }
    public static Request.MultiRequest getDefaultInstance() {
      return defaultInstance;
    }

    public Request.MultiRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Returns the stored list itself; it is unmodifiable, so callers cannot alter the message
     * through it.
     */
    public List<Request.SingleRequest> getRequestList() {
      return this.request_;
    }
    /**
     * Same list as getRequestList, typed for the read-only interface.
     */
    public List<? extends Request.SingleRequestOrBuilder> getRequestOrBuilderList() {
      return this.request_;
    }
    public int getRequestCount() {
      return this.request_.size();
    }
    /**
     * Index must be in 0 to getRequestCount() - 1; anything else throws the list's
     * IndexOutOfBoundsException.
     */
    public Request.SingleRequest getRequest(int index) {
      return this.request_.get(index);
    }
    public Request.SingleRequestOrBuilder getRequestOrBuilder(int index) {
      return this.request_.get(index);
    }

    /**
     * Bit 0x1 here corresponds to builder bit 0x2; a timestamp explicitly set to 0 still reports
     * present.
     */
    public boolean hasTs() {
      return (this.bitField0_ & 0x1) == 1;
    }

    public int getTs() {
      return this.ts_;
    }

    public boolean hasClient()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    /**
     * Decodes lazily and keeps the String only for valid UTF-8; every string getter of this
     * message follows this same pattern.
     */
    public String getClient() {
      Object ref = this.client_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.client_ = s;
      return s;
    }

    /**
     * Encodes a stored String once and keeps the ByteString, so the field switches to byte form;
     * each *Bytes helper below works the same way for its field.
     */
    private ByteString getClientBytes()
    {
      Object ref = this.client_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.client_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    public boolean hasFormat()
    {
      return (this.bitField0_ & 0x4) == 4;
    }

    public String getFormat() {
      Object ref = this.format_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.format_ = s;
      return s;
    }

    private ByteString getFormatBytes()
    {
      Object ref = this.format_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.format_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    public boolean hasIp()
    {
      return (this.bitField0_ & 0x8) == 8;
    }

    public String getIp() {
      Object ref = this.ip_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.ip_ = s;
      return s;
    }

    private ByteString getIpBytes()
    {
      Object ref = this.ip_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.ip_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    /**
     * Tests 0x10 (16), the fifth presence bit, which belongs to field 6.
     */
    public boolean hasVer()
    {
      return (this.bitField0_ & 0x10) == 16;
    }

    public String getVer() {
      Object ref = this.ver_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.ver_ = s;
      return s;
    }

    private ByteString getVerBytes()
    {
      Object ref = this.ver_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.ver_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    public boolean hasWxid()
    {
      return (this.bitField0_ & 0x20) == 32;
    }

    public String getWxid() {
      Object ref = this.wxid_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.wxid_ = s;
      return s;
    }

    private ByteString getWxidBytes()
    {
      Object ref = this.wxid_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.wxid_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    public boolean hasUdid()
    {
      return (this.bitField0_ & 0x40) == 64;
    }

    public String getUdid() {
      Object ref = this.udid_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.udid_ = s;
      return s;
    }

    private ByteString getUdidBytes()
    {
      Object ref = this.udid_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.udid_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    public boolean hasSig()
    {
      return (this.bitField0_ & 0x80) == 128;
    }

    public String getSig() {
      Object ref = this.sig_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.sig_ = s;
      return s;
    }

    private ByteString getSigBytes()
    {
      Object ref = this.sig_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.sig_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    /**
     * Tests 0x100 (256), the ninth presence bit, which belongs to field 10.
     */
    public boolean hasClientVer()
    {
      return (this.bitField0_ & 0x100) == 256;
    }

    public String getClientVer() {
      Object ref = this.clientVer_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.clientVer_ = s;
      return s;
    }

    private ByteString getClientVerBytes()
    {
      Object ref = this.clientVer_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.clientVer_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    public boolean hasDeviceId()
    {
      return (this.bitField0_ & 0x200) == 512;
    }

    public String getDeviceId() {
      Object ref = this.deviceId_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.deviceId_ = s;
      return s;
    }

    private ByteString getDeviceIdBytes()
    {
      Object ref = this.deviceId_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.deviceId_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    /**
     * Tests 0x400 (1024), the presence bit for field 12.
     */
    public boolean hasAccessToken()
    {
      return (this.bitField0_ & 0x400) == 1024;
    }

    public String getAccessToken() {
      Object ref = this.accessToken_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.accessToken_ = s;
      return s;
    }

    private ByteString getAccessTokenBytes()
    {
      Object ref = this.accessToken_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.accessToken_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    public boolean hasWticket()
    {
      return (this.bitField0_ & 0x800) == 2048;
    }

    public String getWticket() {
      Object ref = this.wticket_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.wticket_ = s;
      return s;
    }

    private ByteString getWticketBytes()
    {
      Object ref = this.wticket_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.wticket_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    public boolean hasAccount()
    {
      return (this.bitField0_ & 0x1000) == 4096;
    }

    public String getAccount() {
      Object ref = this.account_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.account_ = s;
      return s;
    }

    private ByteString getAccountBytes()
    {
      Object ref = this.account_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.account_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    /**
     * Tests 0x2000 (8192), the bit for field 15, the second int32 field after ts.
     */
    public boolean hasUserType()
    {
      return (this.bitField0_ & 0x2000) == 8192;
    }

    public int getUserType() {
      return this.userType_;
    }

    /**
     * Tests 0x4000 (16384), the highest presence bit in this message, for field 16.
     */
    public boolean hasOpenid()
    {
      return (this.bitField0_ & 0x4000) == 16384;
    }

    public String getOpenid() {
      Object ref = this.openid_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs))
        this.openid_ = s;
      return s;
    }

    private ByteString getOpenidBytes()
    {
      Object ref = this.openid_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.openid_ = b;
        return b;
      }

      return (ByteString)ref;
    }

    /**
     * Sets the proto defaults: the shared empty list, 0 for both ints and "" for every string;
     * called only for the default instance.
     */
    private void initFields() {
      this.request_ = Collections.emptyList();
      this.ts_ = 0;
      this.client_ = "";
      this.format_ = "";
      this.ip_ = "";
      this.ver_ = "";
      this.wxid_ = "";
      this.udid_ = "";
      this.sig_ = "";
      this.clientVer_ = "";
      this.deviceId_ = "";
      this.accessToken_ = "";
      this.wticket_ = "";
      this.account_ = "";
      this.userType_ = 0;
      this.openid_ = "";
    }

    /**
     * Always true: neither this message nor SingleRequest has required fields, so the nested
     * requests are not checked either.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * getSerializedSize runs first so every nested request's size is memoized; writeMessage needs
     * those sizes for the length prefixes. Requests go out first, each under tag 1 in list order,
     * and then the present singular fields in ascending field number.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      for (int i = 0; i < this.request_.size(); i++) {
        output.writeMessage(1, this.request_.get(i));
      }
      if ((this.bitField0_ & 0x1) == 1) {
        // A negative timestamp is written as a ten-byte varint, because int32 values are
        // sign-extended to 64 bits on the wire.
        output.writeInt32(2, this.ts_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        output.writeBytes(3, getClientBytes());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        output.writeBytes(4, getFormatBytes());
      }
      if ((this.bitField0_ & 0x8) == 8) {
        output.writeBytes(5, getIpBytes());
      }
      if ((this.bitField0_ & 0x10) == 16) {
        output.writeBytes(6, getVerBytes());
      }
      if ((this.bitField0_ & 0x20) == 32) {
        output.writeBytes(7, getWxidBytes());
      }
      if ((this.bitField0_ & 0x40) == 64) {
        output.writeBytes(8, getUdidBytes());
      }
      if ((this.bitField0_ & 0x80) == 128) {
        output.writeBytes(9, getSigBytes());
      }
      if ((this.bitField0_ & 0x100) == 256) {
        output.writeBytes(10, getClientVerBytes());
      }
      if ((this.bitField0_ & 0x200) == 512) {
        output.writeBytes(11, getDeviceIdBytes());
      }
      if ((this.bitField0_ & 0x400) == 1024) {
        output.writeBytes(12, getAccessTokenBytes());
      }
      if ((this.bitField0_ & 0x800) == 2048) {
        output.writeBytes(13, getWticketBytes());
      }
      if ((this.bitField0_ & 0x1000) == 4096) {
        output.writeBytes(14, getAccountBytes());
      }
      if ((this.bitField0_ & 0x2000) == 8192) {
        output.writeInt32(15, this.userType_);
      }
      // Field 16 needs a two-byte tag: (16 << 3) | 2 = 130, encoded as the varint bytes 0x82 0x01.
      if ((this.bitField0_ & 0x4000) == 16384)
        output.writeBytes(16, getOpenidBytes());
    }

    /**
     * Adds each nested request's framed size and each present field's size. For example, one
     * request of 11 bytes plus ts = 5 gives (1 + 1 + 11) + (1 + 1) = 15; the total is cached for
     * writeTo and later calls.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      // computeMessageSize calls each nested request's getSerializedSize, which also fills that
      // request's own cache.
      for (int i = 0; i < this.request_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, this.request_.get(i));
      }

      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeInt32Size(2, this.ts_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += CodedOutputStream.computeBytesSize(3, getClientBytes());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += CodedOutputStream.computeBytesSize(4, getFormatBytes());
      }
      if ((this.bitField0_ & 0x8) == 8) {
        size += CodedOutputStream.computeBytesSize(5, getIpBytes());
      }
      if ((this.bitField0_ & 0x10) == 16) {
        size += CodedOutputStream.computeBytesSize(6, getVerBytes());
      }
      if ((this.bitField0_ & 0x20) == 32) {
        size += CodedOutputStream.computeBytesSize(7, getWxidBytes());
      }
      if ((this.bitField0_ & 0x40) == 64) {
        size += CodedOutputStream.computeBytesSize(8, getUdidBytes());
      }
      if ((this.bitField0_ & 0x80) == 128) {
        size += CodedOutputStream.computeBytesSize(9, getSigBytes());
      }
      if ((this.bitField0_ & 0x100) == 256) {
        size += CodedOutputStream.computeBytesSize(10, getClientVerBytes());
      }
      if ((this.bitField0_ & 0x200) == 512) {
        size += CodedOutputStream.computeBytesSize(11, getDeviceIdBytes());
      }
      if ((this.bitField0_ & 0x400) == 1024) {
        size += CodedOutputStream.computeBytesSize(12, getAccessTokenBytes());
      }
      if ((this.bitField0_ & 0x800) == 2048) {
        size += CodedOutputStream.computeBytesSize(13, getWticketBytes());
      }
      if ((this.bitField0_ & 0x1000) == 4096) {
        size += CodedOutputStream.computeBytesSize(14, getAccountBytes());
      }
      if ((this.bitField0_ & 0x2000) == 8192) {
        // userType is sized as an int32 varint: one tag byte plus 1 to 5 bytes for non-negative
        // values, or 10 bytes for negative ones.
        size += CodedOutputStream.computeInt32Size(15, this.userType_);
      }
      if ((this.bitField0_ & 0x4000) == 16384) {
        // Counts two tag bytes for field 16, matching the two-byte tag written by writeTo.
        size += CodedOutputStream.computeBytesSize(16, getOpenidBytes());
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    protected Object writeReplace() throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * All parseFrom overloads share one path: a fresh builder, mergeFrom, then buildParsed; errors
     * come from malformed input or I/O, never from missing fields.
     */
    public static Request.MultiRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Request.MultiRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Request.MultiRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Request.MultiRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Request.MultiRequest parseFrom(InputStream input) throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Request.MultiRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes; returns null when the builder
     * reports that the stream was already at its end.
     */
    public static Request.MultiRequest parseDelimitedFrom(InputStream input) throws IOException {
      Request.MultiRequest.Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input))
        return builder.buildParsed();
      return null;
    }

    public static Request.MultiRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      Request.MultiRequest.Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry))
        return builder.buildParsed();
      return null;
    }

    public static Request.MultiRequest parseFrom(CodedInputStream input) throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Request.MultiRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static Request.MultiRequest.Builder newBuilder() {
      return Request.MultiRequest.Builder.create();
    }

    public Request.MultiRequest.Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Copies the prototype's request list and present fields; the default instance yields an empty
     * builder.
     */
    public static Request.MultiRequest.Builder newBuilder(Request.MultiRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Request.MultiRequest.Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Must follow the defaultInstance assignment so that the default getters see the proto
     * defaults instead of null.
     */
    static
    {
      defaultInstance.initFields();
    }

    /**
     * Mutable counterpart of MultiRequest. Its bitField0_ differs from the message: 0x1 means
     * request_ is a private ArrayList owned by this builder, 0x2 is ts, 0x4 is client, and so on
     * up to 0x8000 for openid. buildPartial shifts each field bit down by one.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Request.MultiRequest, Request.MultiRequest.Builder>
      implements Request.MultiRequestOrBuilder
    {
      private int bitField0_;
      /**
       * Starts as the immutable shared empty list; ensureRequestIsMutable swaps in a private
       * ArrayList on the first change.
       */
      private List<Request.SingleRequest> request_ = Collections.emptyList();

      private int ts_ = 0;

      private Object client_ = "";

      private Object format_ = "";

      private Object ip_ = "";

      private Object ver_ = "";

      private Object wxid_ = "";

      private Object udid_ = "";

      private Object sig_ = "";

      private Object clientVer_ = "";

      private Object deviceId_ = "";

      private Object accessToken_ = "";

      private Object wticket_ = "";

      private Object account_ = "";

      private int userType_ = 0;

      private Object openid_ = "";

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Request.MultiRequest.Builder create() {
        return new Request.MultiRequest.Builder();
      }

      /**
       * Each mask is the complement of one bit: -2 clears list ownership, -3 clears ts, and so on
       * up to -32769 for openid. Dropping ownership together with the empty list means the next
       * add copies into a new ArrayList.
       */
      public Request.MultiRequest.Builder clear() {
        super.clear();
        this.request_ = Collections.emptyList();
        this.bitField0_ &= -2;
        this.ts_ = 0;
        this.bitField0_ &= -3;
        this.client_ = "";
        this.bitField0_ &= -5;
        this.format_ = "";
        this.bitField0_ &= -9;
        this.ip_ = "";
        this.bitField0_ &= -17;
        this.ver_ = "";
        this.bitField0_ &= -33;
        this.wxid_ = "";
        this.bitField0_ &= -65;
        this.udid_ = "";
        this.bitField0_ &= -129;
        this.sig_ = "";
        this.bitField0_ &= -257;
        this.clientVer_ = "";
        this.bitField0_ &= -513;
        this.deviceId_ = "";
        this.bitField0_ &= -1025;
        this.accessToken_ = "";
        this.bitField0_ &= -2049;
        this.wticket_ = "";
        this.bitField0_ &= -4097;
        this.account_ = "";
        this.bitField0_ &= -8193;
        this.userType_ = 0;
        this.bitField0_ &= -16385;
        this.openid_ = "";
        this.bitField0_ &= -32769;
        return this;
      }

      /**
       * buildPartial freezes this builder's list and drops its ownership, and the new builder
       * takes that same list, so both copy on their next change instead of affecting each other.
       */
      public Request.MultiRequest.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Request.MultiRequest getDefaultInstanceForType() {
        return Request.MultiRequest.getDefaultInstance();
      }

      /**
       * The initialization check always passes here, so this returns the buildPartial result.
       */
      public Request.MultiRequest build() {
        Request.MultiRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Same as build but reports failure as an InvalidProtocolBufferException, so the parse
       * methods throw a single exception type.
       */
      private Request.MultiRequest buildParsed()
        throws InvalidProtocolBufferException
      {
        Request.MultiRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }

        return result;
      }

      /**
       * Hands the current list to the message and maps each builder bit to the message bit one
       * position lower. For example, builder bits 0x2 | 0x4 (ts and client) become message bits
       * 0x1 | 0x2, and builder bit 0x8000 (openid) becomes 0x4000.
       */
      public Request.MultiRequest buildPartial() {
        Request.MultiRequest result = new Request.MultiRequest(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        // Wraps an owned list as unmodifiable and clears ownership, so the message and builder
        // share it safely until the builder's next change copies it.
        if ((this.bitField0_ & 0x1) == 1) {
          this.request_ = Collections.unmodifiableList(this.request_);
          this.bitField0_ &= -2;
        }
        result.request_ = this.request_;
        // Reads from_bitField0_, the value saved before bit 0x1 was cleared above; the singular
        // fields are unaffected by that change either way.
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 1;
        }
        result.ts_ = this.ts_;
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 2;
        }
        result.client_ = this.client_;
        if ((from_bitField0_ & 0x8) == 8) {
          to_bitField0_ |= 4;
        }
        result.format_ = this.format_;
        if ((from_bitField0_ & 0x10) == 16) {
          to_bitField0_ |= 8;
        }
        result.ip_ = this.ip_;
        if ((from_bitField0_ & 0x20) == 32) {
          to_bitField0_ |= 16;
        }
        result.ver_ = this.ver_;
        if ((from_bitField0_ & 0x40) == 64) {
          to_bitField0_ |= 32;
        }
        result.wxid_ = this.wxid_;
        if ((from_bitField0_ & 0x80) == 128) {
          to_bitField0_ |= 64;
        }
        result.udid_ = this.udid_;
        if ((from_bitField0_ & 0x100) == 256) {
          to_bitField0_ |= 128;
        }
        result.sig_ = this.sig_;
        if ((from_bitField0_ & 0x200) == 512) {
          to_bitField0_ |= 256;
        }
        result.clientVer_ = this.clientVer_;
        if ((from_bitField0_ & 0x400) == 1024) {
          to_bitField0_ |= 512;
        }
        result.deviceId_ = this.deviceId_;
        if ((from_bitField0_ & 0x800) == 2048) {
          to_bitField0_ |= 1024;
        }
        result.accessToken_ = this.accessToken_;
        if ((from_bitField0_ & 0x1000) == 4096) {
          to_bitField0_ |= 2048;
        }
        result.wticket_ = this.wticket_;
        if ((from_bitField0_ & 0x2000) == 8192) {
          to_bitField0_ |= 4096;
        }
        result.account_ = this.account_;
        if ((from_bitField0_ & 0x4000) == 16384) {
          to_bitField0_ |= 8192;
        }
        result.userType_ = this.userType_;
        if ((from_bitField0_ & 0x8000) == 32768) {
          to_bitField0_ |= 16384;
        }
        result.openid_ = this.openid_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * The request list is appended to, not replaced, while present singular fields overwrite
       * this builder's values and absent ones leave them as they are.
       */
      public Request.MultiRequest.Builder mergeFrom(Request.MultiRequest other) {
        if (other == Request.MultiRequest.getDefaultInstance()) {
          return this;
        }

        if (!other.request_.isEmpty()) {
          // When this builder holds no requests, it adopts the other message's unmodifiable list
          // without copying and marks it as not owned, so a later add copies it first.
          if (this.request_.isEmpty()) {
            this.request_ = other.request_;
            this.bitField0_ &= -2;
          } else {
            // Otherwise copies into an owned ArrayList if needed and appends, giving the order:
            // existing requests first, then the other's.
            ensureRequestIsMutable();
            this.request_.addAll(other.request_);
          }

        }

        if (other.hasTs()) {
          setTs(other.getTs());
        }
        if (other.hasClient()) {
          setClient(other.getClient());
        }
        if (other.hasFormat()) {
          setFormat(other.getFormat());
        }
        if (other.hasIp()) {
          setIp(other.getIp());
        }
        if (other.hasVer()) {
          setVer(other.getVer());
        }
        if (other.hasWxid()) {
          setWxid(other.getWxid());
        }
        if (other.hasUdid()) {
          setUdid(other.getUdid());
        }
        if (other.hasSig()) {
          setSig(other.getSig());
        }
        if (other.hasClientVer()) {
          setClientVer(other.getClientVer());
        }
        if (other.hasDeviceId()) {
          setDeviceId(other.getDeviceId());
        }
        if (other.hasAccessToken()) {
          setAccessToken(other.getAccessToken());
        }
        if (other.hasWticket()) {
          setWticket(other.getWticket());
        }
        if (other.hasAccount()) {
          setAccount(other.getAccount());
        }
        if (other.hasUserType()) {
          setUserType(other.getUserType());
        }
        if (other.hasOpenid()) {
          setOpenid(other.getOpenid());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Dispatches on tag = (field << 3) | wire type. For example, 16 is field 2 as a varint, 120
       * is field 15 as a varint, and 130 is field 16 length-delimited. Strings are stored as raw
       * bytes and decoded later. Singular fields keep the last occurrence; each field 1 entry
       * appends one request.
       */
      public Request.MultiRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        while (true)
        {
          int tag = input.readTag();
          switch (tag) {
          case 0:
            return this;
          case 10: {
            // Each occurrence gets its own sub-builder; readMessage enforces the length prefix of
            // the nested bytes, and buildPartial is used because a SingleRequest has no required
            // fields.
            Request.SingleRequest.Builder subBuilder = Request.SingleRequest.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            addRequest(subBuilder.buildPartial());
            break;
          }
          // Tag 16 sets builder bit 0x2, not 0x1, because 0x1 is reserved for list ownership in
          // the builder layout.
          case 16:
            this.bitField0_ |= 2;
            this.ts_ = input.readInt32();
            break;
          case 26:
            this.bitField0_ |= 4;
            this.client_ = input.readBytes();
            break;
          case 34:
            this.bitField0_ |= 8;
            this.format_ = input.readBytes();
            break;
          case 42:
            this.bitField0_ |= 16;
            this.ip_ = input.readBytes();
            break;
          case 50:
            this.bitField0_ |= 32;
            this.ver_ = input.readBytes();
            break;
          case 58:
            this.bitField0_ |= 64;
            this.wxid_ = input.readBytes();
            break;
          case 66:
            this.bitField0_ |= 128;
            this.udid_ = input.readBytes();
            break;
          case 74:
            this.bitField0_ |= 256;
            this.sig_ = input.readBytes();
            break;
          case 82:
            this.bitField0_ |= 512;
            this.clientVer_ = input.readBytes();
            break;
          case 90:
            this.bitField0_ |= 1024;
            this.deviceId_ = input.readBytes();
            break;
          case 98:
            this.bitField0_ |= 2048;
            this.accessToken_ = input.readBytes();
            break;
          case 106:
            this.bitField0_ |= 4096;
            this.wticket_ = input.readBytes();
            break;
          case 114:
            this.bitField0_ |= 8192;
            this.account_ = input.readBytes();
            break;
          case 120:
            this.bitField0_ |= 16384;
            this.userType_ = input.readInt32();
            break;
          // 130 exceeds one byte, so readTag has already decoded it from the two-byte varint 0x82
          // 0x01.
          case 130:
            this.bitField0_ |= 32768;
            this.openid_ = input.readBytes();
            break;
          default:
            if (!parseUnknownField(input, extensionRegistry, tag))
              return this;
          }
        }
      }

      /**
       * Copy-on-write guard: the first change after building, merging or clearing copies the list
       * into a new ArrayList and marks it owned; later changes edit it in place.
       */
      private void ensureRequestIsMutable() {
        if ((this.bitField0_ & 0x1) != 1) {
          this.request_ = new ArrayList<Request.SingleRequest>(this.request_);
          this.bitField0_ |= 1;
        }
      }

      /**
       * Returns a read-only view of the live list, so it shows later additions made to this
       * builder; changes must go through the add, set and remove methods.
       */
      public List<Request.SingleRequest> getRequestList() {
        return Collections.unmodifiableList(this.request_);
      }

      public int getRequestCount() {
        return this.request_.size();
      }

      public Request.SingleRequest getRequest(int index) {
        return this.request_.get(index);
      }

      /**
       * Rejects null before copying the list, so a failed call does not leave the list copied; the
       * index must already exist or the list throws.
       */
      public Request.MultiRequest.Builder setRequest(int index, Request.SingleRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRequestIsMutable();
        this.request_.set(index, value);

        return this;
      }

      /**
       * Stores builderForValue.build(), a snapshot: later changes to that builder do not reach
       * this list.
       */
      public Request.MultiRequest.Builder setRequest(int index, Request.SingleRequest.Builder builderForValue) {
        ensureRequestIsMutable();
        this.request_.set(index, builderForValue.build());

        return this;
      }

      /**
       * Appends at the end, after taking ownership of the list; null is rejected first.
       */
      public Request.MultiRequest.Builder addRequest(Request.SingleRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRequestIsMutable();
        this.request_.add(value);

        return this;
      }

      /**
       * Index may range from 0 to getRequestCount() inclusive; it shifts later elements one
       * position to the right.
       */
      public Request.MultiRequest.Builder addRequest(int index, Request.SingleRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRequestIsMutable();
        this.request_.add(index, value);

        return this;
      }

      /**
       * Appends a snapshot built from the given builder; that builder remains separately usable.
       */
      public Request.MultiRequest.Builder addRequest(Request.SingleRequest.Builder builderForValue) {
        ensureRequestIsMutable();
        this.request_.add(builderForValue.build());

        return this;
      }

      public Request.MultiRequest.Builder addRequest(int index, Request.SingleRequest.Builder builderForValue) {
        ensureRequestIsMutable();
        this.request_.add(index, builderForValue.build());

        return this;
      }

      /**
       * Appends the values in iteration order into the owned list through the library's addAll
       * helper.
       */
      public Request.MultiRequest.Builder addAllRequest(Iterable<? extends Request.SingleRequest> values) {
        ensureRequestIsMutable();
        GeneratedMessageLite.Builder.addAll(values, this.request_);

        return this;
      }

      /**
       * Replaces the list rather than clearing it in place, so lists already handed to built
       * messages stay intact.
       */
      public Request.MultiRequest.Builder clearRequest() {
        this.request_ = Collections.emptyList();
        this.bitField0_ &= -2;

        return this;
      }

      /**
       * Copies the list first if it is shared, then removes the element at index, shifting later
       * elements one position to the left.
       */
      public Request.MultiRequest.Builder removeRequest(int index) {
        ensureRequestIsMutable();
        this.request_.remove(index);

        return this;
      }

      /**
       * Builder bit 0x2, which buildPartial maps to message bit 0x1.
       */
      public boolean hasTs() {
        return (this.bitField0_ & 0x2) == 2;
      }

      public int getTs() {
        return this.ts_;
      }

      /**
       * Zero is accepted and still marks ts present, so it is written to the wire.
       */
      public Request.MultiRequest.Builder setTs(int value) {
        this.bitField0_ |= 2;
        this.ts_ = value;

        return this;
      }

      /**
       * Resets to 0 and clears bit 0x2, so the value is no longer written.
       */
      public Request.MultiRequest.Builder clearTs() {
        this.bitField0_ &= -3;
        this.ts_ = 0;

        return this;
      }

      public boolean hasClient() {
        return (this.bitField0_ & 0x4) == 4;
      }

      /**
       * Stores the decoded String even when the bytes are invalid UTF-8, unlike the message
       * getter; every string getter of this builder behaves the same way.
       */
      public String getClient() {
        Object ref = this.client_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.client_ = s;
          return s;
        }
        return (String)ref;
      }

      /**
       * Rejects null; the empty string marks client present and is still written.
       */
      public Request.MultiRequest.Builder setClient(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 4;
        this.client_ = value;

        return this;
      }

      /**
       * Restores "" from the default instance and clears bit 0x4.
       */
      public Request.MultiRequest.Builder clearClient() {
        this.bitField0_ &= -5;
        this.client_ = Request.MultiRequest.getDefaultInstance().getClient();

        return this;
      }

      /**
       * Package-private raw setter: no null check and no UTF-8 validation of the bytes.
       */
      void setClient(ByteString value) {
        this.bitField0_ |= 4;
        this.client_ = value;
      }

      public boolean hasFormat()
      {
        return (this.bitField0_ & 0x8) == 8;
      }

      public String getFormat() {
        Object ref = this.format_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.format_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setFormat(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.format_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearFormat() {
        this.bitField0_ &= -9;
        this.format_ = Request.MultiRequest.getDefaultInstance().getFormat();

        return this;
      }

      void setFormat(ByteString value) {
        this.bitField0_ |= 8;
        this.format_ = value;
      }

      /**
       * Builder bit 0x10 (16) for field 5, which becomes message bit 0x8.
       */
      public boolean hasIp()
      {
        return (this.bitField0_ & 0x10) == 16;
      }

      public String getIp() {
        Object ref = this.ip_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.ip_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setIp(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 16;
        this.ip_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearIp() {
        this.bitField0_ &= -17;
        this.ip_ = Request.MultiRequest.getDefaultInstance().getIp();

        return this;
      }

      void setIp(ByteString value) {
        this.bitField0_ |= 16;
        this.ip_ = value;
      }

      public boolean hasVer()
      {
        return (this.bitField0_ & 0x20) == 32;
      }

      public String getVer() {
        Object ref = this.ver_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.ver_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setVer(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 32;
        this.ver_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearVer() {
        this.bitField0_ &= -33;
        this.ver_ = Request.MultiRequest.getDefaultInstance().getVer();

        return this;
      }

      void setVer(ByteString value) {
        this.bitField0_ |= 32;
        this.ver_ = value;
      }

      public boolean hasWxid()
      {
        return (this.bitField0_ & 0x40) == 64;
      }

      public String getWxid() {
        Object ref = this.wxid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.wxid_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setWxid(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 64;
        this.wxid_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearWxid() {
        this.bitField0_ &= -65;
        this.wxid_ = Request.MultiRequest.getDefaultInstance().getWxid();

        return this;
      }

      void setWxid(ByteString value) {
        this.bitField0_ |= 64;
        this.wxid_ = value;
      }

      public boolean hasUdid()
      {
        return (this.bitField0_ & 0x80) == 128;
      }

      public String getUdid() {
        Object ref = this.udid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.udid_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setUdid(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 128;
        this.udid_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearUdid() {
        this.bitField0_ &= -129;
        this.udid_ = Request.MultiRequest.getDefaultInstance().getUdid();

        return this;
      }

      void setUdid(ByteString value) {
        this.bitField0_ |= 128;
        this.udid_ = value;
      }

      public boolean hasSig()
      {
        return (this.bitField0_ & 0x100) == 256;
      }

      public String getSig() {
        Object ref = this.sig_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.sig_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setSig(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 256;
        this.sig_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearSig() {
        this.bitField0_ &= -257;
        this.sig_ = Request.MultiRequest.getDefaultInstance().getSig();

        return this;
      }

      void setSig(ByteString value) {
        this.bitField0_ |= 256;
        this.sig_ = value;
      }

      /**
       * Builder bit 0x200 (512) for field 10, which becomes message bit 0x100.
       */
      public boolean hasClientVer()
      {
        return (this.bitField0_ & 0x200) == 512;
      }

      public String getClientVer() {
        Object ref = this.clientVer_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.clientVer_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setClientVer(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 512;
        this.clientVer_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearClientVer() {
        this.bitField0_ &= -513;
        this.clientVer_ = Request.MultiRequest.getDefaultInstance().getClientVer();

        return this;
      }

      void setClientVer(ByteString value) {
        this.bitField0_ |= 512;
        this.clientVer_ = value;
      }

      public boolean hasDeviceId()
      {
        return (this.bitField0_ & 0x400) == 1024;
      }

      public String getDeviceId() {
        Object ref = this.deviceId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.deviceId_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setDeviceId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 1024;
        this.deviceId_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearDeviceId() {
        this.bitField0_ &= -1025;
        this.deviceId_ = Request.MultiRequest.getDefaultInstance().getDeviceId();

        return this;
      }

      void setDeviceId(ByteString value) {
        this.bitField0_ |= 1024;
        this.deviceId_ = value;
      }

      /**
       * Builder bit 0x800 (2048) for field 12, which becomes message bit 0x400.
       */
      public boolean hasAccessToken()
      {
        return (this.bitField0_ & 0x800) == 2048;
      }

      public String getAccessToken() {
        Object ref = this.accessToken_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.accessToken_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setAccessToken(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 2048;
        this.accessToken_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearAccessToken() {
        this.bitField0_ &= -2049;
        this.accessToken_ = Request.MultiRequest.getDefaultInstance().getAccessToken();

        return this;
      }

      void setAccessToken(ByteString value) {
        this.bitField0_ |= 2048;
        this.accessToken_ = value;
      }

      public boolean hasWticket()
      {
        return (this.bitField0_ & 0x1000) == 4096;
      }

      public String getWticket() {
        Object ref = this.wticket_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.wticket_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setWticket(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 4096;
        this.wticket_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearWticket() {
        this.bitField0_ &= -4097;
        this.wticket_ = Request.MultiRequest.getDefaultInstance().getWticket();

        return this;
      }

      void setWticket(ByteString value) {
        this.bitField0_ |= 4096;
        this.wticket_ = value;
      }

      public boolean hasAccount()
      {
        return (this.bitField0_ & 0x2000) == 8192;
      }

      public String getAccount() {
        Object ref = this.account_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.account_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setAccount(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 8192;
        this.account_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearAccount() {
        this.bitField0_ &= -8193;
        this.account_ = Request.MultiRequest.getDefaultInstance().getAccount();

        return this;
      }

      void setAccount(ByteString value) {
        this.bitField0_ |= 8192;
        this.account_ = value;
      }

      /**
       * Builder bit 0x4000 (16384) for field 15, which becomes message bit 0x2000.
       */
      public boolean hasUserType()
      {
        return (this.bitField0_ & 0x4000) == 16384;
      }

      public int getUserType() {
        return this.userType_;
      }

      /**
       * Any int is accepted, including 0 and negative values; a negative value costs ten bytes on
       * the wire.
       */
      public Request.MultiRequest.Builder setUserType(int value) {
        this.bitField0_ |= 16384;
        this.userType_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearUserType() {
        this.bitField0_ &= -16385;
        this.userType_ = 0;

        return this;
      }

      /**
       * Builder bit 0x8000 (32768), the highest bit in the builder layout, which becomes message
       * bit 0x4000.
       */
      public boolean hasOpenid()
      {
        return (this.bitField0_ & 0x8000) == 32768;
      }

      public String getOpenid() {
        Object ref = this.openid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.openid_ = s;
          return s;
        }
        return (String)ref;
      }

      public Request.MultiRequest.Builder setOpenid(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 32768;
        this.openid_ = value;

        return this;
      }

      public Request.MultiRequest.Builder clearOpenid() {
        this.bitField0_ &= -32769;
        // -32769 is ~0x8000, which clears only the openid presence bit.
        this.openid_ = Request.MultiRequest.getDefaultInstance().getOpenid();

        return this;
      }

      /**
       * Marks openid present with the raw bytes unchecked; the builder getter decodes them on the
       * next call.
       */
      void setOpenid(ByteString value) {
        this.bitField0_ |= 32768;
        this.openid_ = value;
      }
    }
  }

  /**
   * Read-only view shared by MultiRequest and its Builder; the builder returns a live read-only
   * view of its list, while the message returns its unmodifiable list.
   */
  public interface MultiRequestOrBuilder extends MessageLiteOrBuilder {
    List<Request.SingleRequest> getRequestList();

    Request.SingleRequest getRequest(int index);

    int getRequestCount();

    boolean hasTs();

    int getTs();

    boolean hasClient();

    String getClient();

    boolean hasFormat();

    String getFormat();

    boolean hasIp();

    String getIp();

    boolean hasVer();

    String getVer();

    boolean hasWxid();

    String getWxid();

    boolean hasUdid();

    String getUdid();

    boolean hasSig();

    String getSig();

    boolean hasClientVer();

    String getClientVer();

    boolean hasDeviceId();

    String getDeviceId();

    boolean hasAccessToken();

    String getAccessToken();

    boolean hasWticket();

    String getWticket();

    boolean hasAccount();

    String getAccount();

    boolean hasUserType();

    int getUserType();

    boolean hasOpenid();

    String getOpenid();
  }
}

/*
 * A protocol-buffer lite message with three optional fields, number, timestamp and text, whose
 * presence is tracked in bits 0, 1 and 2 of bitField0_. The runtime calls dynamicMethod to create
 * instances and builders, merge one message into another, parse from a stream and fetch the shared
 * default instance and parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MessageProto extends GeneratedMessageLite<MessageProto, MessageProto.Builder> implements q7.e_2
{
  public MessageProto()
  {
    // The text field starts as an empty string rather than null.
    text_ = "";
  }

  public static final class Builder extends GeneratedMessageLite.Builder<MessageProto, Builder> implements q7.e_2
  {
    private Builder()
    {
      // Builders start from the shared default instance.
      super(defaultInstance);
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("unchecked")
  public final java.lang.Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1)
  {
    // Any method kind not listed falls out of the switch to the UnsupportedOperationException
    // below.
    switch (method)
    {
      case NEW_MUTABLE_INSTANCE:
        return new MessageProto();
      case IS_INITIALIZED:
        return defaultInstance;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT:
        final GeneratedMessageLite.Visitor delegate = (GeneratedMessageLite.Visitor) arg0;
        final MessageProto other = (MessageProto) arg1;
        // Each field is passed to the visitor with both messages' presence bits, so the visitor
        // can choose which value wins.
        number_ =
            delegate.visitInt(
                ((bitField0_ & 0x00000001) == 0x00000001),
                number_,
                ((other.bitField0_ & 0x00000001) == 0x00000001),
                other.number_);
        timestamp_ =
            delegate.visitLong(
                ((bitField0_ & 0x00000002) == 0x00000002),
                timestamp_,
                ((other.bitField0_ & 0x00000002) == 0x00000002),
                other.timestamp_);
        text_ =
            delegate.visitString(
                ((bitField0_ & 0x00000004) == 0x00000004),
                text_,
                ((other.bitField0_ & 0x00000004) == 0x00000004),
                other.text_);
        // When merging, presence bits are ORed: this 0b001 with other 0b110 gives 0b111, marking
        // all three fields as set.
        if (delegate == GeneratedMessageLite.MergeFromVisitor.INSTANCE)
        {
          bitField0_ |= other.bitField0_;
        }
        return this;
      case MERGE_FROM_STREAM:
        CodedInputStream input = (CodedInputStream) arg0;
        q7.d_2 extensionRegistry = (q7.d_2) arg1;
        try
        {
          boolean done = false;
          while (!done)
          {
            // A tag is (field number << 3) | wire type; tag 0 ends the loop.
            int tag = input.m();
            switch (tag)
            {
              case 0:
                done = true;
                break;
              // 8 = field 1 with wire type 0 (varint), stored in number_.
              case 8:
                {
                  bitField0_ |= 0x00000001;
                  number_ = input.h();
                  break;
                }
              // 17 = field 2 with wire type 1 (fixed 64-bit), stored in timestamp_.
              case 17:
                {
                  bitField0_ |= 0x00000002;
                  timestamp_ = input.d();
                  break;
                }
              // 26 = field 3 with wire type 2 (length-delimited), stored in text_.
              case 26:
                {
                  java.lang.String s = input.k();
                  bitField0_ |= 0x00000004;
                  text_ = s;
                  break;
                }
              default:
                {
                  // Unrecognised tags go to parseUnknownField; a false result stops parsing.
                  if (!parseUnknownField(tag, input))
                  {
                    done = true;
                  }
                  break;
                }
            }
          }
        }
        catch (InvalidProtocolBufferException e)
        {
          // Parse failures surface as RuntimeException, with the partly filled message attached to
          // the wrapped exception.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        }
        catch (IOException e)
        {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        finally
        {
        }
      // MERGE_FROM_STREAM has no return, so after its loop control falls through here and returns
      // the default instance.
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      case GET_PARSER:
        {
          // Double-checked creation: the volatile parser field lets other threads see a fully
          // built parser once it is set.
          if (parser == null)
          {
            synchronized (MessageProto.class)
            {
              if (parser == null)
              {
                parser = new DefaultInstanceBasedParser<>(defaultInstance);
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }


  public static final MessageProto defaultInstance;

  /**
   * The default instance is built once, at class load, before any parser or builder can refer to
   * it.
   */
  static
  {
    defaultInstance = new MessageProto();
    defaultInstance.j();
  }

  public static volatile Parser<MessageProto> parser;

  public int bitField0_;

  public int number_;

  public long timestamp_;

  public java.lang.String text_;
}

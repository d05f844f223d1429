/*
 * Protocol buffer lite message with one text field, used as the element type of ProfileMessage's
 * skills list. dynamicMethod handles the runtime's requests: new instances and builders, merging
 * through visitors, stream parsing, and lazy creation of the shared parser built from the frozen
 * DEFAULT_INSTANCE.
 */
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import app.utf8.ExtensionRegistry;
import app.utf8.MessageOrBuilder;

public final class TextMessage extends GeneratedMessageLite<TextMessage, TextMessage.Builder> implements MessageOrBuilder {
    public static final TextMessage DEFAULT_INSTANCE;
    public static volatile Parser<TextMessage> PARSER;
    /**
     * Defaults to "" rather than null, and empty counts as unset when visiting.
     */
    public String text_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<TextMessage, TextMessage.Builder> implements MessageOrBuilder {
        public Builder() {
            super(TextMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        textMessage.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextMessage();
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                TextMessage other = (TextMessage) arg1;
                // true ^ x is !x, so the other text counts as present only when non-empty. Under a
                // merging visitor an empty incoming text keeps this one.
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, true ^ other.text_.isEmpty(), other.text_);
                return this;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // There is no list field to freeze, so nothing needs doing.
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                boolean done = false;
                // reads until the end tag or a tag that cannot be skipped
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            // Tag 10 is field 1 with length-delimited wire type 2 (1 × 8 + 2),
                            // read as UTF-8 text. A later occurrence overwrites an earlier one.
                            if (tag != 0) {
                                if (tag == 10) {
                                    this.text_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Other tags are skipped. Reaching tag 0, or an end-group tag that
                                // skipField refuses, sets done.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Errors leave the loop as unchecked exceptions carrying this partly
                            // filled message.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The second check under the lock stops a thread that waited on it from replacing
                // a parser just set by another.
                if (PARSER == null) {
                    synchronized (TextMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both end here and return the default
        // instance.
        return DEFAULT_INSTANCE;
    }
}

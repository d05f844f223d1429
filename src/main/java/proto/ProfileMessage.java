/*
 * Protocol buffer lite message for a profile entry: text fields, three 64-bit time fields, an int
 * rating and a repeated list of TextMessage skills. parseFrom wraps the bytes in a
 * CodedInputStream and lets GeneratedMessageLite parse into a new instance, which calls back into
 * dynamicMethod with MERGE_FROM_STREAM to fill fields tag by tag. dynamicMethod is the single
 * entry point the runtime uses to create instances and builders, merge through visitors, freeze,
 * and get the shared parser. The frozen DEFAULT_INSTANCE built in the static block is the
 * prototype for all of these.
 */
package proto;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

import java.io.IOException;

import app.utf8.ExtensionRegistry;
import app.utf8.MessageOrBuilder;

public final class ProfileMessage extends GeneratedMessageLite<ProfileMessage, ProfileMessage.Builder> implements MessageOrBuilder {
    public static final ProfileMessage DEFAULT_INSTANCE;
    public static volatile Parser<ProfileMessage> PARSER;
    /**
     * Only changed by a merging visit, which ORs in the other message's bits.
     */
    public int bitField0_;
    public long endTime_;
    public int rating_;
    /**
     * Starts as the shared immutable empty list, and the stream parser copies it before the first
     * add.
     */
    public Internal.ProtobufList<TextMessage> skills_ = (Internal.ProtobufList<TextMessage>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public long startTime_;
    public long timestamp_;
    /**
     * Text fields default to "" rather than null, and an empty string counts as unset when
     * visiting.
     */
    public String userId_ = "";
    public String companyName_ = "";
    public String location_ = "";
    public String description_ = "";
    public String title_ = "";
    public String email_ = "";
    public String phone_ = "";
    public String website_ = "";

    /**
     * Builds from the frozen default instance as its prototype.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ProfileMessage, ProfileMessage.Builder> implements MessageOrBuilder {
        public Builder() {
            super(ProfileMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        ProfileMessage profileMessage = new ProfileMessage();
        DEFAULT_INSTANCE = profileMessage;
        // Freezing the shared prototype also marks its skills list immutable via MAKE_IMMUTABLE,
        // so code that adds skills must copy the list first.
        profileMessage.makeImmutable();
    }

    public static ProfileMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        ProfileMessage profileMessage = DEFAULT_INSTANCE;
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        GeneratedMessageLite message;
        try {
            int length = data.length;
            // The stream covers the whole array from offset 0.
            CodedInputStream input = new CodedInputStream(data, 0, length, false);
            try {
                // A failure to set the limit is rethrown as IllegalArgumentException, not as a
                // parse error.
                input.pushLimit(length);
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException(e);
            }
            message = GeneratedMessageLite.parsePartialFrom(profileMessage, input, registry);
            try {
                // A last tag other than 0 means parsing stopped at an end-group tag instead of the
                // end of input, and the partly filled message travels with the exception.
                input.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(message);
                throw e;
            }
        } catch (InvalidProtocolBufferException e2) {
            throw e2;
        }
        // IS_INITIALIZED answers with the non-null default instance, so this check does not reject
        // any parsed message.
        GeneratedMessageLite.checkMessageInitialized(message);
        return (ProfileMessage) message;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileMessage();
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ProfileMessage other = (ProfileMessage) arg1;
                // Each scalar is passed with a presence flag computed from its value, so "" and 0
                // count as absent. Under a merging visitor the other value wins only when present:
                // a startTime_ of 5 merged with 0 stays 5, and merged with 7 becomes 7.
                this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !other.userId_.isEmpty(), other.userId_);
                this.companyName_ = visitor.visitString(!this.companyName_.isEmpty(), this.companyName_, !other.companyName_.isEmpty(), other.companyName_);
                long startTime = this.startTime_;
                boolean hasStartTime = startTime != 0;
                long otherStartTime = other.startTime_;
                this.startTime_ = visitor.visitLong(hasStartTime, startTime, otherStartTime != 0, otherStartTime);
                this.location_ = visitor.visitString(!this.location_.isEmpty(), this.location_, !other.location_.isEmpty(), other.location_);
                long endTime = this.endTime_;
                boolean hasEndTime = endTime != 0;
                long otherEndTime = other.endTime_;
                this.endTime_ = visitor.visitLong(hasEndTime, endTime, otherEndTime != 0, otherEndTime);
                long timestamp = this.timestamp_;
                boolean hasTimestamp = timestamp != 0;
                long otherTimestamp = other.timestamp_;
                this.timestamp_ = visitor.visitLong(hasTimestamp, timestamp, otherTimestamp != 0, otherTimestamp);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.email_ = visitor.visitString(!this.email_.isEmpty(), this.email_, !other.email_.isEmpty(), other.email_);
                this.phone_ = visitor.visitString(!this.phone_.isEmpty(), this.phone_, !other.phone_.isEmpty(), other.phone_);
                this.website_ = visitor.visitString(!this.website_.isEmpty(), this.website_, !other.website_.isEmpty(), other.website_);
                int rating = this.rating_;
                boolean hasRating = rating != 0;
                int otherRating = other.rating_;
                this.rating_ = visitor.visitInt(hasRating, rating, otherRating != 0, otherRating);
                // Skills go through visitList, where the visitor decides how the two lists are
                // combined or compared.
                this.skills_ = visitor.visitList(this.skills_, other.skills_);
                // Presence bits are merged only for the merging visitor, and other visitors leave
                // bitField0_ as it is.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Only the skills list needs freezing, because every other field is a String or a
            // primitive.
            case MAKE_IMMUTABLE:
                ((AbstractProtobufList) this.skills_).isMutable = false;
                return null;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                boolean done = false;
                // reads until the end tag or a tag that cannot be skipped
                while (!done) {
                    try {
                        try {
                            // A tag is field number times 8 plus wire type: 24 is field 3 with
                            // varint type 0, and 106 is field 13 with length-delimited type 2.
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 marks the end of the input.
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.userId_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.companyName_ = input.readStringRequireUtf8();
                                    break;
                                case 24:
                                    this.startTime_ = input.readInt64();
                                    break;
                                case 34:
                                    this.location_ = input.readStringRequireUtf8();
                                    break;
                                case 40:
                                    this.endTime_ = input.readInt64();
                                    break;
                                case 48:
                                    this.timestamp_ = input.readInt64();
                                    break;
                                case 58:
                                    this.description_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    this.title_ = input.readStringRequireUtf8();
                                    break;
                                case 74:
                                    this.email_ = input.readStringRequireUtf8();
                                    break;
                                case 82:
                                    this.phone_ = input.readStringRequireUtf8();
                                    break;
                                case 90:
                                    this.website_ = input.readStringRequireUtf8();
                                    break;
                                case 96:
                                    this.rating_ = input.readInt32();
                                    break;
                                case 106:
                                    // Copy on write: a frozen or shared empty list is replaced by
                                    // a mutable copy before the first skill is added.
                                    if (!((AbstractProtobufList) this.skills_).isMutable) {
                                        this.skills_ = GeneratedMessageLite.mutableCopy(this.skills_);
                                    }
                                    // Each tag-106 entry appends one skill parsed with
                                    // TextMessage's parser, so repeated entries accumulate in
                                    // order.
                                    this.skills_.add((TextMessage) input.readMessage(TextMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                    break;
                                default:
                                    // Unknown tags are skipped and dropped. skipField returns
                                    // false on an end-group tag, which ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            // Other I/O failures become an InvalidProtocolBufferException with the
                            // same text before being wrapped the same way.
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            // Falls through, like MERGE_FROM_STREAM, to the DEFAULT_INSTANCE return at the end.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked: the lock is taken only while PARSER is null, and the second
                // check stops a thread that waited on the lock from replacing a parser another
                // thread has just set.
                if (PARSER == null) {
                    synchronized (ProfileMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any method not listed here is rejected.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}

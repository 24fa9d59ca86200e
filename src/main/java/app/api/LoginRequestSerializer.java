/*
 * Converts LoginRequest to and from a kotlinx.serialization structure with two required string
 * elements, username at index 0 and password at index 1. The static block creates the single
 * instance and its descriptor. serialize writes both strings in index order. deserialize accepts
 * them in any order, sets one bit per element seen, and passes the mask to the request's checking
 * constructor.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class LoginRequestSerializer implements GeneratedSerializer {
    public static final LoginRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final LoginRequestSerializer loginRequestSerializer;
        INSTANCE = (loginRequestSerializer = new LoginRequestSerializer());
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.onloc.android.models.api.LoginRequest", loginRequestSerializer, 2);
        generatedDescriptor.addElement("username", false);
        // Elements must be added in index order: username becomes 0 and password becomes 1, and
        // these indices must match the numbers used in serialize and deserialize.
        generatedDescriptor.addElement("password", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final LoginRequest loginRequest = (LoginRequest)o;
        // A null value fails here, before any output is started.
        Intrinsics.checkNotNullParameter(loginRequest, "value");
        final SerialDescriptor descriptor = LoginRequestSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, loginRequest.username);
        output.encodeStringElement(descriptor, 1, loginRequest.password);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // One StringSerializer per element, in index order 0 then 1.
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = LoginRequestSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean b = true;
        String username = null;
        int n = 0;
        String password = null;
        while (b) {
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                // Dispatch on the index: 0 is username, 1 is password, -1 ends the loop, and
                // anything else, such as 2, raises UnknownFieldException.
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    password = input.decodeStringElement(descriptor, 1);
                    // Bit 1 (value 2) records password; if only this bit is set, n = 2, and the
                    // constructor rejects the input for the missing username.
                    n |= 0x2;
                }
                else {
                    username = input.decodeStringElement(descriptor, 0);
                    // Bit 0 (value 1) records username; once both bits are set, n = 3, the mask
                    // passes the constructor's check.
                    n |= 0x1;
                }
            }
            else {
                b = false;
            }
        }
        input.endStructure(descriptor);
        // endStructure has already closed the decoder's structure, so the strings and mask are
        // complete when the request is built.
        return new LoginRequest(n, username, password);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return LoginRequestSerializer.descriptor;
    }
}

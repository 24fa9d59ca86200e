/*
 * Converts LoginResponse to and from a kotlinx.serialization structure with three required
 * elements: access_token, refresh_token and user. The static block creates the single instance and
 * its descriptor, and every method uses that descriptor. Decoding reads elements in whatever order
 * the decoder reports them, sets one bit per index in a mask, and hands the mask to the response's
 * checking constructor. That constructor rejects input lacking any element.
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

import app.models.User;
import app.models.UserSerializer;

public final class LoginResponseSerializer implements GeneratedSerializer {
    public static final LoginResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final LoginResponseSerializer loginResponseSerializer;
        INSTANCE = (loginResponseSerializer = new LoginResponseSerializer());
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.onloc.android.models.api.LoginResponse", loginResponseSerializer, 3);
        generatedDescriptor.addElement("access_token", false);
        generatedDescriptor.addElement("refresh_token", false);
        // The order of addElement calls fixes the indices 0, 1 and 2 that serialize, deserialize
        // and childSerializers rely on; every element is marked required.
        generatedDescriptor.addElement("user", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final LoginResponse loginResponse = (LoginResponse)o;
        // A null value is rejected before the encoder opens the structure.
        Intrinsics.checkNotNullParameter(loginResponse, "value");
        final SerialDescriptor descriptor = LoginResponseSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        // Elements are written in index order: both tokens as strings, then user with
        // UserSerializer.
        output.encodeStringElement(descriptor, 0, loginResponse.accessToken);
        output.encodeStringElement(descriptor, 1, loginResponse.refreshToken);
        output.encodeSerializableElement(descriptor, 2, UserSerializer.INSTANCE, loginResponse.user);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order must match the element indices: string, string, then UserSerializer.
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, UserSerializer.INSTANCE };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = LoginResponseSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        String accessToken = null;
        boolean b = true;
        String refreshToken = null;
        User user = null;
        int n = 0;
        while (b) {
            // -1 ends the loop; indices 0 to 2 select the field, and any other value raises
            // UnknownFieldException.
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        // The User decoded so far, null on the first read, is passed as the
                        // previous value to decodeSerializableElement.
                        user = (User)input.decodeSerializableElement(descriptor, 2, UserSerializer.INSTANCE, user);
                        // Bit 2 (value 4) records user.
                        n |= 0x4;
                    }
                    else {
                        refreshToken = input.decodeStringElement(descriptor, 1);
                        // Bit 1 (value 2) records refresh_token.
                        n |= 0x2;
                    }
                }
                else {
                    accessToken = input.decodeStringElement(descriptor, 0);
                    // Bit 0 (value 1) records access_token; once all three elements have arrived,
                    // n = 7 and the constructor's check passes.
                    n |= 0x1;
                }
            }
            else {
                b = false;
            }
        }
        // endStructure must come before construction so the decoder has finished the structure
        // when the mask is judged.
        input.endStructure(descriptor);
        return new LoginResponse(n, accessToken, refreshToken, user);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return LoginResponseSerializer.descriptor;
    }
}

/*
 * OkHttp Platform that drives TLS ALPN through two Method handles passed in by the caller. One
 * sets the protocol list on a socket's SSLParameters; the other reads the negotiated protocol back
 * from the socket. Reflection failures become AssertionError, so a method handle that does not fit
 * fails on first use.
 */
package app.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

public final class ReflectionSocketAdapter extends Platform {
    public final Method getAlpnSelectedProtocolMethod;
    public final Method setProtocolsMethod;

    public ReflectionSocketAdapter(Method setProtocolsMethod, Method getAlpnSelectedProtocolMethod) {
        this.setProtocolsMethod = setProtocolsMethod;
        this.getAlpnSelectedProtocolMethod = getAlpnSelectedProtocolMethod;
    }

    @Override
    @Nullable
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        try {
            // invoke is called with no extra arguments, so the getter must take no parameters and
            // return a String or null.
            final String protocol = (String) this.getAlpnSelectedProtocolMethod.invoke(sslSocket);
            // A null or empty answer both return null, while a name such as h2 is returned
            // unchanged.
            return protocol != null && !protocol.equals("") ? protocol : null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError("unable to get selected protocols", e);
        }
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> list) {
        try {
            // Changes to the fetched parameters take effect only when setSSLParameters writes them
            // back, so the steps must stay in this order.
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            List<String> protocolNames = alpnProtocolNames(list);
            // The array is wrapped in Object[] so invoke passes it as one String[] argument
            // instead of spreading it as varargs.
            this.setProtocolsMethod.invoke(sslParameters, new Object[]{protocolNames.toArray(new String[protocolNames.size()])});
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError("unable to set ssl parameters", e);
        }
    }
}

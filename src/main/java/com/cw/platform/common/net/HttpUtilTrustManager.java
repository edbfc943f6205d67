package com.cw.platform.common.net;

import com.bangcle.andJni.JniLib1561601075;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 证书校验，实现在本地库中
 */
final class HttpUtilTrustManager implements X509TrustManager {

    /**
     * All checks are handed to JniLib1561601075 with the chain and auth type. By the
     * X509TrustManager contract, returning normally means trusted and rejection must be a thrown
     * CertificateException.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] paramArrayOfX509Certificate, String paramString)
            throws CertificateException {
        JniLib1561601075.cV(this, paramArrayOfX509Certificate, paramString, 22);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] paramArrayOfX509Certificate, String paramString)
            throws CertificateException {
        JniLib1561601075.cV(this, paramArrayOfX509Certificate, paramString, 23);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return (X509Certificate[]) JniLib1561601075.cL(this, 24);
    }

}

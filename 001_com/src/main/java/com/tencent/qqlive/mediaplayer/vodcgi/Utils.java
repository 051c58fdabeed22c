/*
 * Shared helpers for the request code. It holds a bounded thread pool that runs both
 * VideoServices' HTTP work and response parsing. It also provides an HMAC-SHA1 helper, app key
 * encoding and a Wi-Fi MAC lookup. Finally, it builds an HTTPS client whose socket factory comes
 * from one embedded certificate.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.loopj.android.http.AsyncHttpClient;
import com.tencent.qqlive.sdk.internal.AppKeyState;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class Utils
{
    /**
     * Pool sizes follow the processor count. With 4 cores there are 5 core threads and at most 9
     * threads.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();  
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;  
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;  

    /**
     * PEM text of the single certificate that createHttpClient loads into its key store.
     */
    private static final byte[] CERTIFICATE_BYTES =
        ( "-----BEGIN CERTIFICATE-----\n" +
        "MIIDcDCCAlgCCQDLkL7gSGOTMzANBgkqhkiG9w0BAQUFADB6MQswCQYDVQQGEwJD\n" +
        "TjELMAkGA1UECBMCR0QxCzAJBgNVBAcTAlNaMRAwDgYDVQQKEwdUZW5jZW50MRAw\n" +
        "DgYDVQQLEwdUZW5jZW50MREwDwYDVQQDFAgqLnFxLmNvbTEaMBgGCSqGSIb3DQEJ\n" +
        "ARYLbWFpbEBxcS5jb20wHhcNMTQwNDE0MDg1NDQ1WhcNMjQwNDExMDg1NDQ1WjB6\n" +
        "MQswCQYDVQQGEwJDTjELMAkGA1UECBMCR0QxCzAJBgNVBAcTAlNaMRAwDgYDVQQK\n" +
        "EwdUZW5jZW50MRAwDgYDVQQLEwdUZW5jZW50MREwDwYDVQQDFAgqLnFxLmNvbTEa\n" +
        "MBgGCSqGSIb3DQEJARYLbWFpbEBxcS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IB\n" +
        "DwAwggEKAoIBAQCvVp/Xj9SnIcFc3gjNQBmJfsNqUwoHgxyWgoXEEYwsHaTAO+rR\n" +
        "Qj52NKd41tG05qJVaLPDZM1Oel3aIIqFDOFghr1FiNLR7A4GsPGG+C1btrBWnHos\n" +
        "Re/JOPNMRjLvhjwX42FevClmmIeLZjyk+0ECGIjA3rYcFT3l2KZXzn8BWTay4wLL\n" +
        "KPgiBRmzRIyw9MnNxBXEo3AtfursxXjMUkeGmwMAkd5vldG1zQsNLBtvYRTI+JiC\n" +
        "90+YlXX146av95iLZ0G3XZE0UcEjLz2hcKoskoHMLI3F5oTX9tWlNlfOMJjFZO9K\n" +
        "pAGeqbLzs5A1TQVqEQk9Sw5lPnyLQ7cTQQFpAgMBAAEwDQYJKoZIhvcNAQEFBQAD\n" +
        "ggEBACv/WH/+IhA9TWUQQ/IhfxdXX8XuhJd8Y5XMqmVC3Anc0ScrdOexaNTxvO1I\n" +
        "Uc3bxe+RL0oMeyPVyy3+tJoy4eZIICCSCIUxL8TmXPfclljYiONbC/nu+B+/10RT\n" +
        "m5Fat1C3A9dSnx+KNIL/Qc59Z9S76zf88PBiUmMQf09XpaWglWNshP6GAdyVFvTI\n" +
        "yykwX5Qk6WR6+YV8EVG2DUt7flhqGCzIzZpplTwMfov2RhK2JG7VFfUpkxdvMpIY\n" +
        "6/TWct9yfC71t2IOEXtsOD0C61Gl7O53Rr+32zQm6K7GM7MwHCQBrkBIyKAUwV2o\n" +
        "6/8YTwvSp/DHvC3MONT/RY3vKnU=\n" +
        "-----END CERTIFICATE-----" ).getBytes();

    private static final ThreadFactory THREAD_FACTORY = new AsyncTaskThreadFactory();  

    /**
     * Capacity is 128. ThreadPoolExecutor adds threads above the core size only once this queue is
     * full. When the queue is full and MAX_POOL_SIZE threads are busy, execute throws
     * RejectedExecutionException under the default handler.
     */
    private static final BlockingQueue WORK_QUEUE = new LinkedBlockingQueue(128); // 固定大小的队列

    /**
     * Idle threads above the core size end after 1 second. ProcessorResponseHandler uses this pool
     * for parsing, and VideoServices uses it as its HTTP client pool.
     */
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, WORK_QUEUE,  THREAD_FACTORY);  
 
    public static String encodeAppKey(String appKey)
    {
    	// Returns AppKeyState.encode's result unchanged.
    	return AppKeyState.encode(appKey); 
    }
    
    public static byte[] hmacSha1(byte[] value, byte[] keyBytes)  
            throws GeneralSecurityException  
    {  
        Mac mac;  
        mac = Mac.getInstance("HmacSHA1");  
        // The key spec takes its algorithm name from the Mac so the two agree. The result is the
        // 20-byte HMAC-SHA1 of value.
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, mac.getAlgorithm());  
  
        mac.init(signingKey);  
  
        return mac.doFinal(value);  
    }

    public static String getMacAddress2(final Context context) {  
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);  
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();  
        return wifiInfo.getMacAddress();  
    }  
    
    public static AsyncHttpClient createHttpClient() throws GeneralSecurityException, IOException  
    {  
        // Load the CA from the embedded certificate bytes
        
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
          
        Certificate ca = cf.generateCertificate(new ByteArrayInputStream(CERTIFICATE_BYTES));
          
        // Create a KeyStore containing our trusted CAs 
        String keyStoreType = KeyStore.getDefaultType();
          
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
          
        // Loading with null input creates an empty store. Without it, setCertificateEntry throws
        // KeyStoreException.
        keyStore.load(null, null);
          
        // The store ends up holding only this one entry, under the alias "qq".
        keyStore.setCertificateEntry("qq", ca);
          
        SSLSocketFactory sf = new SSLSocketFactory(keyStore);
        // Host names are checked with the library's browser-compatible verifier.
        sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        
        AsyncHttpClient httpClient = new AsyncHttpClient() ;
        httpClient.setSSLSocketFactory(sf);
        // Timeout of 15 seconds.
        httpClient.setTimeout(1000 * 15);
        return httpClient;
    }
       
}

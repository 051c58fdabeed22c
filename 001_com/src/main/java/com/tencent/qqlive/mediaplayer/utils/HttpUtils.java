/*
 * Provides two HTTP helpers: one strips a QZOutputJson= prefix from response text, and the other
 * returns a lazily built, shared AsyncHttpClient. getHttpClient parses the embedded PEM
 * certificate into an otherwise empty KeyStore and wraps it in an SSLSocketFactory with strict
 * hostname checks. The client runs its requests on the public executor pool defined here. It is
 * created on the first successful call and then cached in httpClient, guarded by the class lock.
 */
package com.tencent.qqlive.mediaplayer.utils;

import com.loopj.android.http.AsyncHttpClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpUtils {

    public static String unwrapJson(String json) {
        return stripQzOutputJson(json);
    }

    public static String stripQzOutputJson(String result) {
        final String prefix = "QZOutputJson=";
        // Null input comes back as null, and only a leading prefix is removed, so
        // "QZOutputJson={"a":1};" becomes "{"a":1};" with the trailing text kept.
        String stripped = result;
        if (result != null && result.startsWith(prefix)) {
            stripped = result.substring(prefix.length());
		}
        return stripped;
	}
	
	/**
	 * Pool sizes follow the CPU count; with 4 processors the core size is 5 and the maximum is 9.
	 */
	private static final int cpuCount = Runtime.getRuntime()
			.availableProcessors();
	private static final int corePoolSize = cpuCount + 1;
	private static final int maxPoolSize = cpuCount * 2 + 1;
	private static AsyncHttpClient httpClient = null;

	// pinned server certificate
	private static final byte[] certificateBytes = (
	"-----BEGIN CERTIFICATE-----\n"
			+ "MIIFTTCCBDWgAwIBAgIQYchHr+oEwp3/pb7nAV+JszANBgkqhkiG9w0BAQUFADCB\n"
			+ "vDELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMR8wHQYDVQQL\n"
			+ "ExZWZXJpU2lnbiBUcnVzdCBOZXR3b3JrMTswOQYDVQQLEzJUZXJtcyBvZiB1c2Ug\n"
			+ "YXQgaHR0cHM6Ly93d3cudmVyaXNpZ24uY29tL3JwYSAoYykxMDE2MDQGA1UEAxMt\n"
			+ "VmVyaVNpZ24gQ2xhc3MgMyBJbnRlcm5hdGlvbmFsIFNlcnZlciBDQSAtIEczMB4X\n"
			+ "DTE0MDcxMDAwMDAwMFoXDTE3MDkwNzIzNTk1OVowgZMxCzAJBgNVBAYTAkNOMRIw\n"
			+ "EAYDVQQIEwlndWFuZ2RvbmcxETAPBgNVBAcUCHNoZW56aGVuMTgwNgYDVQQKFC9U\n"
			+ "ZW5jZW50IFRlY2hub2xvZ3kgICAoU2hlbnpoZW4pIENvbXBhbnkgTGltaXRlZDEM\n"
			+ "MAoGA1UECxQDUiZEMRUwEwYDVQQDFAxncmFwaC5xcS5jb20wggEiMA0GCSqGSIb3\n"
			+ "DQEBAQUAA4IBDwAwggEKAoIBAQDcqw6TelrHCBaDeiS4xlPI1MHbhAyssf43wPoL\n"
			+ "NMR5dXgYr7s91tKqpUDg+V6Hx12S3wrnS/IdUNgo6B0iTncfuqvDcKB9S/AYNWFq\n"
			+ "gJQVd11KIdZUX4pLP7zw80m/i4r/NEQZmw1iZZ2xI+02p075Us9ldQ0ClIFmWNeV\n"
			+ "zef4Aaejlun5TE+XzVeEuodF0dSUvpCK+1CgG5D1EWlgqQWp9v3iw2hfIganCm9j\n"
			+ "NEMrMReBGnJ7rW9/nXk1EEMmFDsDCeuyMrsBggUltFu69V91cuzFyH5ET5fA9ONS\n"
			+ "1erieqLQJRr0Ni5SFq7MUGPkuSbd3OKhgSQzgq2867g/m3IVAgMBAAGjggFwMIIB\n"
			+ "bDAXBgNVHREEEDAOggxncmFwaC5xcS5jb20wCQYDVR0TBAIwADAOBgNVHQ8BAf8E\n"
			+ "BAMCBaAwZQYDVR0gBF4wXDBaBgpghkgBhvhFAQc2MEwwIwYIKwYBBQUHAgEWF2h0\n"
			+ "dHBzOi8vZC5zeW1jYi5jb20vY3BzMCUGCCsGAQUFBwICMBkWF2h0dHBzOi8vZC5z\n"
			+ "eW1jYi5jb20vcnBhMCsGA1UdHwQkMCIwIKAeoByGGmh0dHA6Ly9zZS5zeW1jYi5j\n"
			+ "b20vc2UuY3JsMCgGA1UdJQQhMB8GCCsGAQUFBwMBBggrBgEFBQcDAgYJYIZIAYb4\n"
			+ "QgQBMB8GA1UdIwQYMBaAFNebfNgioBX33a1fzimbWMO8RgC1MFcGCCsGAQUFBwEB\n"
			+ "BEswSTAfBggrBgEFBQcwAYYTaHR0cDovL3NlLnN5bWNkLmNvbTAmBggrBgEFBQcw\n"
			+ "AoYaaHR0cDovL3NlLnN5bWNiLmNvbS9zZS5jcnQwDQYJKoZIhvcNAQEFBQADggEB\n"
			+ "AH9P0mPYDQSXeVe0DPGcaVT1fXcaXC2Fdz9NvHR32u97wfS3PLTLG8I8O80IqYzx\n"
			+ "EmzMiPNH5Lm3bulDwvOJeEMC5goo1tj2erL44cEc0g/Lyav2gpGDD0638gldybLJ\n"
			+ "iGRo+OQxWXMswedduv4bfLSjm3925Z8hRzJO7LXnnL0fHZzXpJD9lJEEG7ZTMx1p\n"
			+ "wPphQIELUvjqMjgmYkdVq940hhigX3M9Hml5McgwtnvCCPjt/KAKzAc/12kyuExG\n"
			+ "RcBWbDsN02geLdkUKl0hdYxjI6cdnSv86z5BlkX/rRlGHNxw52p3InMXjapVqfkA\n"
			+ "Xikoc8/3wcMSWjrnz4v/+Eg=\n" + "-----END CERTIFICATE-----\n")
			.getBytes();

	private static final ThreadFactory threadFactory = new ThreadFactory() {
		private final AtomicInteger count = new AtomicInteger(1);

		// Threads are named "HttpUtils# 1", "HttpUtils# 2" and so on, numbered from this factory's
		// own counter.
		public Thread newThread(Runnable r) {
			return new Thread(r, "HttpUtils# "
					+ count.getAndIncrement());
		}
	};

	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(
			128);

	/**
	 * Threads above the core size start only when the 128-slot queue is full, and they stop after
	 * 1 second idle. Once the queue is full and the maximum number of threads is busy, the default
	 * policy rejects new tasks with RejectedExecutionException. workQueue and threadFactory must
	 * stay declared above this field, because its initializer reads them.
	 */
	public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
			corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, workQueue,
			threadFactory);

	public synchronized static AsyncHttpClient getHttpClient()
			throws GeneralSecurityException, IOException {
		AsyncHttpClient client = null;
		if (httpClient != null) {
			client = httpClient;
		} else {
			// Any failure while building the trust store throws before httpClient is assigned, so
			// the field stays null and the next call tries again.
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			InputStream caInput = new ByteArrayInputStream(certificateBytes);
			Certificate ca = null;
			ca = cf.generateCertificate(caInput);

			KeyStore keyStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			// Loading with null arguments creates an empty store, so the one certificate added
			// next is the only trust anchor the socket factory gets.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("qq", ca);
			SSLSocketFactory socketFactory = new SSLSocketFactory(keyStore);
			socketFactory
					.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
			httpClient = new AsyncHttpClient();
			httpClient.setThreadPool(executor);
			httpClient.setSSLSocketFactory(socketFactory);
			// This one timeout value applies to every request made through the shared client.
			httpClient.setTimeout(10000);
			client = httpClient;
		}

		return client;
	}
	
	
}

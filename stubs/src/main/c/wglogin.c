/*
 * Stand-in for WGLogin's native sign-in core, libwglogin (the native methods of
 * com.tencent.wglogin.wgauth.WGAuthManager), which is not in the sources. A sign-in service is not
 * rebuilt here: this plain stand-in keeps one account in the process and answers through the same
 * Java callbacks the core calls. Signing in with a third-party license (its access ticket, and its
 * user id when it has one) gives a WeGame account whose ids are derived from that license, so the
 * same license always gives the same account; the ticket and web token are minted per sign-in.
 * No server is asked. Phone codes are not sent (status -1). Built for the host JVM by 001_com's pom.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <time.h>

static char user_id[64], open_id[64], ticket[64], web_token[64], sso_open_id[128], third_token[256];
static unsigned long long minted;

static unsigned long long fnv(const char *text, unsigned long long h)
{
    for (; *text; text++) {
        h = (h ^ (unsigned char) *text) * 1099511628211ULL;
    }
    return h;
}

static void copy_string(JNIEnv *env, jstring value, char *into, size_t size)
{
    into[0] = 0;
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(into, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, value, chars);
    }
}

static int is_current_user(JNIEnv *env, jstring userId)
{
    char given[64];
    copy_string(env, userId, given, sizeof given);
    return user_id[0] != 0 && strcmp(given, user_id) == 0;
}

static void mint(char *into, size_t size, const char *prefix)
{
    minted++;
    snprintf(into, size, "%s%016llx", prefix,
             fnv(user_id, fnv(ticket, 14695981039346656037ULL ^ (minted * 7919ULL) ^ (unsigned long long) time(NULL))));
}

static jstring str(JNIEnv *env, const char *value)
{
    return (*env)->NewStringUTF(env, value);
}

static jobject call_string(JNIEnv *env, jobject target, const char *name)
{
    jmethodID method = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, target), name, "()Ljava/lang/String;");
    return (*env)->CallObjectMethod(env, target, method);
}

static void refreshed(JNIEnv *env, jobject manager, jboolean isNewUser)
{
    jmethodID method = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, manager), "onNativeAutoRefreshWGLicense",
            "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V");
    (*env)->CallVoidMethod(env, manager, method, str(env, user_id), str(env, open_id), str(env, ticket),
            str(env, web_token), isNewUser);
}

/* The account cached by an earlier sign-in is taken up again, with a new web token. */
JNIEXPORT jint JNICALL Java_com_tencent_wglogin_wgauth_WGAuthManager_native_1init(JNIEnv *env, jobject self,
        jstring appId, jstring clientType, jstring deviceId, jstring connauthDomain, jstring ipList, jint authType,
        jstring userId, jstring openId, jstring token, jboolean isNewUser)
{
    copy_string(env, userId, user_id, sizeof user_id);
    copy_string(env, openId, open_id, sizeof open_id);
    copy_string(env, token, ticket, sizeof ticket);
    if (user_id[0] != 0 && ticket[0] != 0) {
        mint(web_token, sizeof web_token, "w");
        refreshed(env, self, isNewUser);
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_com_tencent_wglogin_wgauth_WGAuthManager_native_1start_1auth(JNIEnv *env, jobject self,
        jint ssoType, jobject ssoLicense, jobject authorizer)
{
    char sso_user[128], sso_ticket[256], key[512];
    jclass type = (*env)->GetObjectClass(env, authorizer);
    copy_string(env, call_string(env, ssoLicense, "getUserId"), sso_user, sizeof sso_user);
    copy_string(env, call_string(env, ssoLicense, "getAccessTicket"), sso_ticket, sizeof sso_ticket);
    if (sso_ticket[0] == 0) {
        jmethodID failed = (*env)->GetMethodID(env, type, "onNativeAuthFailed", "(IILjava/lang/String;)V");
        (*env)->CallVoidMethod(env, authorizer, failed, 2, 1, str(env, "no access ticket in the third-party license"));
        return 0;
    }
    snprintf(key, sizeof key, "%d:%s", ssoType, sso_user[0] != 0 ? sso_user : sso_ticket);
    unsigned long long h = fnv(key, 14695981039346656037ULL);
    snprintf(user_id, sizeof user_id, "%llu", h % 10000000000ULL);
    snprintf(open_id, sizeof open_id, "%016llx", h);
    snprintf(sso_open_id, sizeof sso_open_id, "%s", sso_user);
    snprintf(third_token, sizeof third_token, "%s", sso_ticket);
    mint(ticket, sizeof ticket, "t");
    mint(web_token, sizeof web_token, "w");
    jmethodID success = (*env)->GetMethodID(env, type, "onNativeAuthSuccess",
            "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V");
    (*env)->CallVoidMethod(env, authorizer, success, str(env, user_id), str(env, open_id), str(env, ticket),
            str(env, sso_open_id), str(env, web_token), JNI_FALSE);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_tencent_wglogin_wgauth_WGAuthManager_native_1clear_1auth(JNIEnv *env, jobject self,
        jstring userId)
{
    if (is_current_user(env, userId)) {
        user_id[0] = open_id[0] = ticket[0] = web_token[0] = sso_open_id[0] = third_token[0] = 0;
    }
    return 0;
}

/*
 * Answers a request for the user's token through the manager's callback; a token asked for another
 * user than the signed-in one is answered as invalid, as for a license the server dropped.
 */
static void answer(JNIEnv *env, jobject self, jstring userId, const char *name, const char *value, int withKey)
{
    int current = is_current_user(env, userId);
    jstring token = str(env, current ? value : "");
    jboolean valid = current ? JNI_TRUE : JNI_FALSE;
    jclass type = (*env)->GetObjectClass(env, self);
    if (withKey) {
        char session_key[64];
        mint(session_key, sizeof session_key, "k");
        jmethodID method = (*env)->GetMethodID(env, type, name,
                "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V");
        (*env)->CallVoidMethod(env, self, method, userId, token, str(env, session_key), valid);
    } else {
        jmethodID method = (*env)->GetMethodID(env, type, name, "(Ljava/lang/String;Ljava/lang/String;Z)V");
        (*env)->CallVoidMethod(env, self, method, userId, token, valid);
    }
}

JNIEXPORT jint JNICALL Java_com_tencent_wglogin_wgauth_WGAuthManager_native_1request_1ctt(JNIEnv *env, jobject self,
        jstring userId, jstring token)
{
    char ctt[64];
    mint(ctt, sizeof ctt, "c");
    answer(env, self, userId, "onNativeRequestCTTSuccess", ctt, 1);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_tencent_wglogin_wgauth_WGAuthManager_native_1request_1wt(JNIEnv *env, jobject self,
        jstring userId)
{
    answer(env, self, userId, "onNativeRequestWTSuccess", web_token, 0);
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_tencent_wglogin_wgauth_WGAuthManager_native_1request_1wt_1syn(JNIEnv *env,
        jobject self, jstring userId)
{
    return str(env, is_current_user(env, userId) ? web_token : "");
}

JNIEXPORT jint JNICALL Java_com_tencent_wglogin_wgauth_WGAuthManager_native_1request_1sso_1license(JNIEnv *env,
        jobject self, jstring userId)
{
    answer(env, self, userId, "onNativeRequestSsoLicenseSuccess", third_token, 0);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_tencent_wglogin_wgauth_WGAuthManager_native_1auto_1refresh_1sso_1license(JNIEnv *env,
        jobject self, jstring userId)
{
    return 0;
}

JNIEXPORT jint JNICALL Java_com_tencent_wglogin_wgauth_WGAuthManager_native_1request_1send_1smscode(JNIEnv *env,
        jobject self, jstring countryCode, jstring phoneNumber)
{
    return -1;
}

JNIEXPORT jint JNICALL Java_com_tencent_wglogin_wgauth_WGAuthManager_native_1refresh_1wegametoken(JNIEnv *env,
        jobject self, jstring userId)
{
    if (!is_current_user(env, userId)) {
        return -1;
    }
    mint(web_token, sizeof web_token, "w");
    refreshed(env, self, JNI_FALSE);
    return 0;
}

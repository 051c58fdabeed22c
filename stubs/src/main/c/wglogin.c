/*
 * Stand-in for WGLogin's native sign-in core, libwglogin (the native methods of
 * com.tencent.wglogin.wgauth.WGAuthManager), which is not in the sources. A sign-in service is not
 * rebuilt here: this plain stand-in keeps one account in the process and answers through the same
 * Java callbacks the core calls. Signing in with a third-party license (its access ticket, and its
 * user id when it has one) gives a WeGame account whose ids are derived from that license, so the
 * same license always gives the same account; the ticket and web token are minted per sign-in.
 * No server is asked. Phone codes are not sent (status -1). Built for the host JVM by 001_com's pom.
 *
 * It also stands in for the core's connection channel (the native methods of
 * com.tencent.wglogin.connect.Channel, one channel per process). Opening it starts a thread that asks
 * the channel's LicenseProvider for the license and for the server (the first host and port of its
 * ServerInfo), connects there over TCP and sends the license first; states go to the registered
 * state receivers (10/11/12 license, 20/21/22 connect, 0 open, 1 closed, 2 disconnected). Its own
 * plain framing: each package is four big-endian 32-bit numbers, body length, command, subcmd and
 * sequence, then the body. The license package is command 0 with the body "userId\nctt ticket".
 * A request gets the next sequence (sent once connected); a package from the server with a request's
 * sequence answers it (the request's JNI response listener gets a ResponsePackage), one with
 * sequence 0 is a push, handed as PushMessage (business type = its command) to the push receivers
 * registered for that command. Requests unanswered when the connection ends (or is never made) get CONNECT_BROKEN.
 */
#include <jni.h>
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <time.h>
#include <unistd.h>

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

/* The channel: one per process. */
#define SLOTS 256
static JavaVM *vm;
static jclass response_class, push_class;
static jobject provider;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int sock = -1, opened, running;
static unsigned int sequence;
static unsigned char *waiting;
static size_t waiting_size;
static struct { unsigned int seq; jobject listener; } answers[SLOTS];
static struct { jobject receiver; int count; jint commands[32]; } pushes[SLOTS];
static jobject states[SLOTS];

static unsigned char *frame(unsigned int command, unsigned int subcmd, unsigned int seq, const void *body, size_t length)
{
    unsigned int head[4] = { (unsigned int) length, command, subcmd, seq };
    unsigned char *package = malloc(16 + length);
    for (int i = 0; i < 16; i++) {
        package[i] = (unsigned char) (head[i / 4] >> (24 - 8 * (i % 4)));
    }
    memcpy(package + 16, body, length);
    return package;
}

static int write_all(int fd, const unsigned char *data, size_t length)
{
    for (ssize_t n; length > 0; data += n, length -= n) {
        if ((n = write(fd, data, length)) <= 0) {
            return -1;
        }
    }
    return 0;
}

static int read_all(int fd, unsigned char *data, size_t length)
{
    for (ssize_t n; length > 0; data += n, length -= n) {
        if ((n = read(fd, data, length)) <= 0) {
            return -1;
        }
    }
    return 0;
}

/* Sent now when connected, else kept until the connection is made (called with the lock held). */
static void send_package(unsigned char *package, size_t length)
{
    if (sock >= 0) {
        write_all(sock, package, length);
    } else {
        waiting = realloc(waiting, waiting_size + length);
        memcpy(waiting + waiting_size, package, length);
        waiting_size += length;
    }
    free(package);
}

static void set_int(JNIEnv *env, jobject target, const char *name, jint value)
{
    (*env)->SetIntField(env, target, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, target), name, "I"), value);
}

static void call_with(JNIEnv *env, jobject target, const char *name, const char *signature, jobject argument)
{
    (*env)->CallVoidMethod(env, target, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, target), name, signature), argument);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static void report_state(JNIEnv *env, jint code)
{
    pthread_mutex_lock(&lock);
    for (int i = 0; i < SLOTS; i++) {
        if (states[i] != NULL) {
            (*env)->CallVoidMethod(env, states[i], (*env)->GetMethodID(env, (*env)->GetObjectClass(env, states[i]),
                    "onStateMessage", "(I)V"), code);
        }
    }
    pthread_mutex_unlock(&lock);
}

static void deliver(JNIEnv *env, unsigned int command, unsigned int subcmd, unsigned int seq, unsigned char *body, size_t length)
{
    (*env)->PushLocalFrame(env, 16);
    jbyteArray bytes = (*env)->NewByteArray(env, (jsize) length);
    (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) length, (const jbyte *) body);
    pthread_mutex_lock(&lock);
    for (int i = 0; i < SLOTS && seq != 0; i++) {
        if (answers[i].listener != NULL && answers[i].seq == seq) {
            jobject response = (*env)->NewObject(env, response_class, (*env)->GetMethodID(env, response_class, "<init>", "()V"));
            set_int(env, response, "command", (jint) command);
            set_int(env, response, "subcmd", (jint) subcmd);
            set_int(env, response, "sequence", (jint) seq);
            (*env)->SetObjectField(env, response, (*env)->GetFieldID(env, response_class, "body", "[B"), bytes);
            call_with(env, answers[i].listener, "onResponse", "(Lcom/tencent/wglogin/connect/ResponsePackage;)V", response);
            (*env)->DeleteGlobalRef(env, answers[i].listener);
            answers[i].listener = NULL;
        }
    }
    for (int i = 0; i < SLOTS && seq == 0; i++) {
        for (int c = 0; pushes[i].receiver != NULL && c < pushes[i].count; c++) {
            if (pushes[i].commands[c] == (jint) command) {
                jobject message = (*env)->NewObject(env, push_class, (*env)->GetMethodID(env, push_class, "<init>", "()V"));
                set_int(env, message, "businessType", (jint) command);
                (*env)->SetObjectField(env, message, (*env)->GetFieldID(env, push_class, "body", "[B"), bytes);
                call_with(env, pushes[i].receiver, "onPushMessage", "(Lcom/tencent/wglogin/connect/PushMessage;)V", message);
                break;
            }
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->PopLocalFrame(env, NULL);
}

static int connect_to(const char *host, int port)
{
    char service[16];
    struct addrinfo hints = { 0 }, *found, *at;
    int fd = -1;
    hints.ai_socktype = SOCK_STREAM;
    snprintf(service, sizeof service, "%d", port);
    if (getaddrinfo(host, service, &hints, &found) != 0) {
        return -1;
    }
    for (at = found; at != NULL && fd < 0; at = at->ai_next) {
        fd = socket(at->ai_family, at->ai_socktype, at->ai_protocol);
        if (fd >= 0 && connect(fd, at->ai_addr, at->ai_addrlen) != 0) {
            close(fd);
            fd = -1;
        }
    }
    freeaddrinfo(found);
    return fd;
}

static jobject call_object(JNIEnv *env, jobject target, const char *name, const char *signature)
{
    jobject value = (*env)->CallObjectMethod(env, target, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, target), name, signature));
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return value;
}

static jobject field(JNIEnv *env, jobject target, const char *name, const char *signature)
{
    return (*env)->GetObjectField(env, target, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, target), name, signature));
}

/* The channel's thread: license, server, connection, then the packages the server sends. */
static void *run_channel(void *unused)
{
    JNIEnv *env;
    char host[256] = "", user[128], ctt[256], body[400];
    int port = 0, fd = -1;
    unsigned char head[16];
    (*vm)->AttachCurrentThreadAsDaemon(vm, (void **) &env, NULL);
    report_state(env, 10);
    jobject license = call_object(env, provider, "provideLicense", "()Lcom/tencent/wglogin/connect/ConnectLicense;");
    report_state(env, license != NULL ? 11 : 12);
    if (license != NULL) {
        report_state(env, 20);
        jobject info = call_object(env, provider, "provideServerInfo", "()Lcom/tencent/wglogin/connect/ServerInfo;");
        jobjectArray hosts = info == NULL ? NULL : field(env, info, "hosts", "[Ljava/lang/String;");
        jintArray ports = info == NULL ? NULL : field(env, info, "ports", "[I");
        if (hosts != NULL && ports != NULL && (*env)->GetArrayLength(env, hosts) > 0 && (*env)->GetArrayLength(env, ports) > 0) {
            copy_string(env, (*env)->GetObjectArrayElement(env, hosts, 0), host, sizeof host);
            (*env)->GetIntArrayRegion(env, ports, 0, 1, &port);
            fd = connect_to(host, port);
        }
        report_state(env, fd >= 0 ? 21 : 22);
    }
    if (fd >= 0) {
        copy_string(env, field(env, license, "userId", "Ljava/lang/String;"), user, sizeof user);
        copy_string(env, field(env, license, "cttTicket", "Ljava/lang/String;"), ctt, sizeof ctt);
        snprintf(body, sizeof body, "%s\n%s", user, ctt);
        unsigned char *package = frame(0, 0, 0, body, strlen(body));
        pthread_mutex_lock(&lock);
        write_all(fd, package, 16 + strlen(body));
        free(package);
        write_all(fd, waiting, waiting_size);
        free(waiting);
        waiting = NULL;
        waiting_size = 0;
        sock = opened ? fd : -1;
        pthread_mutex_unlock(&lock);
        if (sock >= 0) {
            report_state(env, 0);
        }
        while (sock >= 0 && read_all(fd, head, 16) == 0) {
            unsigned int n[4];
            for (int i = 0; i < 4; i++) {
                n[i] = (unsigned int) head[4 * i] << 24 | head[4 * i + 1] << 16 | head[4 * i + 2] << 8 | head[4 * i + 3];
            }
            unsigned char *data = malloc(n[0] + 1);
            if (read_all(fd, data, n[0]) == 0) {
                deliver(env, n[1], n[2], n[3], data, n[0]);
            }
            free(data);
        }
        pthread_mutex_lock(&lock);
        sock = -1;
        pthread_mutex_unlock(&lock);
        close(fd);
        report_state(env, opened ? 2 : 1);
    }
    pthread_mutex_lock(&lock);
    for (int i = 0; i < SLOTS; i++) {
        if (answers[i].listener != NULL) {
            (*env)->CallVoidMethod(env, answers[i].listener, (*env)->GetMethodID(env, (*env)->GetObjectClass(env,
                    answers[i].listener), "onError", "(I)V"), -10003);
            (*env)->DeleteGlobalRef(env, answers[i].listener);
            answers[i].listener = NULL;
        }
    }
    free(waiting);
    waiting = NULL;
    waiting_size = 0;
    running = 0;
    pthread_mutex_unlock(&lock);
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void start_channel(void)
{
    pthread_t thread;
    if (opened && !running) {
        running = 1;
        pthread_create(&thread, NULL, run_channel, NULL);
        pthread_detach(thread);
    }
}

JNIEXPORT jboolean JNICALL Java_com_tencent_wglogin_connect_Channel_native_1create(JNIEnv *env, jobject self, jstring name)
{
    (*env)->GetJavaVM(env, &vm);
    response_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "com/tencent/wglogin/connect/ResponsePackage"));
    push_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "com/tencent/wglogin/connect/PushMessage"));
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_tencent_wglogin_connect_Channel_native_1open(JNIEnv *env, jobject self, jobject licenseProvider)
{
    pthread_mutex_lock(&lock);
    if (!running) {
        if (provider != NULL) {
            (*env)->DeleteGlobalRef(env, provider);
        }
        provider = (*env)->NewGlobalRef(env, licenseProvider);
        opened = 1;
        start_channel();
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_tencent_wglogin_connect_Channel_native_1close(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&lock);
    opened = 0;
    if (sock >= 0) {
        shutdown(sock, SHUT_RDWR);
    }
    free(waiting);
    waiting = NULL;
    waiting_size = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_tencent_wglogin_connect_Channel_native_1destroy(JNIEnv *env, jobject self)
{
    Java_com_tencent_wglogin_connect_Channel_native_1close(env, self);
}

/* A channel that lost its connection connects again. */
JNIEXPORT void JNICALL Java_com_tencent_wglogin_connect_Channel_native_1reconnect(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&lock);
    start_channel();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_tencent_wglogin_connect_Channel_native_1send(JNIEnv *env, jobject self, jobject request,
        jobject listener)
{
    jclass type = (*env)->GetObjectClass(env, request);
    jint command = (*env)->CallIntMethod(env, request, (*env)->GetMethodID(env, type, "getCommand", "()I"));
    jint subcmd = (*env)->CallIntMethod(env, request, (*env)->GetMethodID(env, type, "getSubcmd", "()I"));
    jbyteArray body = (*env)->CallObjectMethod(env, request, (*env)->GetMethodID(env, type, "getBody", "()[B"));
    jsize length = body == NULL ? 0 : (*env)->GetArrayLength(env, body);
    jbyte *bytes = malloc(length + 1);
    unsigned int seq = 0;
    if (length > 0) {
        (*env)->GetByteArrayRegion(env, body, 0, length, bytes);
    }
    pthread_mutex_lock(&lock);
    if (opened) {
        seq = ++sequence == 0 ? ++sequence : sequence;
        for (int i = 0; i < SLOTS && listener != NULL; i++) {
            if (answers[i].listener == NULL) {
                answers[i].seq = seq;
                answers[i].listener = (*env)->NewGlobalRef(env, listener);
                break;
            }
        }
        send_package(frame((unsigned int) command, (unsigned int) subcmd, seq, bytes, (size_t) length), 16 + (size_t) length);
    }
    pthread_mutex_unlock(&lock);
    free(bytes);
    return (jint) seq;
}

JNIEXPORT void JNICALL Java_com_tencent_wglogin_connect_Channel_native_1registerPush(JNIEnv *env, jobject self,
        jintArray commands, jobject receiver)
{
    pthread_mutex_lock(&lock);
    for (int i = 0; i < SLOTS; i++) {
        if (pushes[i].receiver == NULL) {
            pushes[i].receiver = (*env)->NewGlobalRef(env, receiver);
            pushes[i].count = (*env)->GetArrayLength(env, commands) < 32 ? (*env)->GetArrayLength(env, commands) : 32;
            (*env)->GetIntArrayRegion(env, commands, 0, pushes[i].count, pushes[i].commands);
            break;
        }
    }
    pthread_mutex_unlock(&lock);
}

/* Drops those commands of the receiver (all with commands NULL); a receiver left with none is forgotten. */
static void unregister_push(JNIEnv *env, jintArray commands, jobject receiver)
{
    jsize count = commands == NULL ? 0 : (*env)->GetArrayLength(env, commands);
    jint *dropped = commands == NULL ? NULL : (*env)->GetIntArrayElements(env, commands, NULL);
    pthread_mutex_lock(&lock);
    for (int i = 0; i < SLOTS; i++) {
        if (pushes[i].receiver != NULL && (*env)->IsSameObject(env, pushes[i].receiver, receiver)) {
            int kept = 0;
            for (int c = 0; commands != NULL && c < pushes[i].count; c++) {
                int drop = 0;
                for (jsize d = 0; d < count; d++) {
                    drop |= dropped[d] == pushes[i].commands[c];
                }
                if (!drop) {
                    pushes[i].commands[kept++] = pushes[i].commands[c];
                }
            }
            pushes[i].count = kept;
            if (kept == 0) {
                (*env)->DeleteGlobalRef(env, pushes[i].receiver);
                pushes[i].receiver = NULL;
            }
        }
    }
    pthread_mutex_unlock(&lock);
    if (dropped != NULL) {
        (*env)->ReleaseIntArrayElements(env, commands, dropped, JNI_ABORT);
    }
}

JNIEXPORT void JNICALL Java_com_tencent_wglogin_connect_Channel_native_1unregisterPush___3ILcom_tencent_wglogin_connect_Channel_00024JNIPushMessageReceiver_2(
        JNIEnv *env, jobject self, jintArray commands, jobject receiver)
{
    unregister_push(env, commands, receiver);
}

JNIEXPORT void JNICALL Java_com_tencent_wglogin_connect_Channel_native_1unregisterPush__Lcom_tencent_wglogin_connect_Channel_00024JNIPushMessageReceiver_2(
        JNIEnv *env, jobject self, jobject receiver)
{
    unregister_push(env, NULL, receiver);
}

JNIEXPORT jlong JNICALL Java_com_tencent_wglogin_connect_Channel_native_1registerState(JNIEnv *env, jobject self, jobject receiver)
{
    jlong slot = 0;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < SLOTS && slot == 0; i++) {
        if (states[i] == NULL) {
            states[i] = (*env)->NewGlobalRef(env, receiver);
            slot = i + 1;
        }
    }
    pthread_mutex_unlock(&lock);
    return slot;
}

JNIEXPORT void JNICALL Java_com_tencent_wglogin_connect_Channel_native_1unregisterState(JNIEnv *env, jobject self, jlong slot)
{
    pthread_mutex_lock(&lock);
    if (slot > 0 && slot <= SLOTS && states[slot - 1] != NULL) {
        (*env)->DeleteGlobalRef(env, states[slot - 1]);
        states[slot - 1] = NULL;
    }
    pthread_mutex_unlock(&lock);
}

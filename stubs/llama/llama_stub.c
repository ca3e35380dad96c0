/* Stand-in for the native llama.cpp library that the app's JNI wrapper
 * com.quarorio.xirea.ai.LlamaCpp loads with System.loadLibrary("llama").
 * It runs no model: loadModel accepts a file that starts with the GGUF magic, and generate
 * streams back the text of the prompt's last "User: " turn, one whitespace+word token at a time. */
#include <jni.h>
#include <ctype.h>
#include <stdatomic.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

static atomic_int loaded, stop;

JNIEXPORT jboolean JNICALL Java_com_quarorio_xirea_ai_LlamaCpp_loadModel(JNIEnv *env, jobject self, jstring path) {
    atomic_store(&loaded, 0);
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    if (!p) return JNI_FALSE;
    FILE *f = fopen(p, "rb");
    (*env)->ReleaseStringUTFChars(env, path, p);
    char magic[4];
    int ok = f && fread(magic, 1, 4, f) == 4 && memcmp(magic, "GGUF", 4) == 0;
    if (f) fclose(f);
    atomic_store(&loaded, ok);
    return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_quarorio_xirea_ai_LlamaCpp_isModelLoaded(JNIEnv *env, jobject self) {
    return atomic_load(&loaded) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_quarorio_xirea_ai_LlamaCpp_unloadModel(JNIEnv *env, jobject self) {
    atomic_store(&loaded, 0);
}

JNIEXPORT void JNICALL Java_com_quarorio_xirea_ai_LlamaCpp_stopGeneration(JNIEnv *env, jobject self) {
    atomic_store(&stop, 1);
}

JNIEXPORT jstring JNICALL Java_com_quarorio_xirea_ai_LlamaCpp_generate(JNIEnv *env, jobject self, jstring prompt, jint maxTokens, jobject cb) {
    if (!atomic_load(&loaded)) {
        jclass ex = (*env)->FindClass(env, "java/lang/IllegalStateException");
        if (ex) (*env)->ThrowNew(env, ex, "No model loaded");
        return NULL;
    }
    atomic_store(&stop, 0);
    const char *p = (*env)->GetStringUTFChars(env, prompt, NULL);
    if (!p) return NULL;
    const char *b = "";
    for (const char *s = p; (s = strstr(s, "User: ")); s++)
        if (s == p || s[-1] == '\n') b = s + 6;
    const char *e = strstr(b, "\nAssistant:");
    size_t n = e ? (size_t)(e - b) : strlen(b);
    char *text = malloc(n + 1), *out = malloc(n + 1);
    memcpy(text, b, n);
    text[n] = 0;
    (*env)->ReleaseStringUTFChars(env, prompt, p);

    jclass cls = (*env)->GetObjectClass(env, cb);
    jmethodID onToken = (*env)->GetMethodID(env, cls, "onToken", "(Ljava/lang/String;)V");
    (*env)->DeleteLocalRef(env, cls);
    size_t i = 0, len = 0;
    struct timespec pause = {0, 15000000};
    for (jint count = 0; onToken && i < n && count < maxTokens; count++) {
        if (count) nanosleep(&pause, NULL);
        if (atomic_load(&stop)) break;
        size_t j = i;
        while (j < n && isspace((unsigned char)text[j])) j++;
        while (j < n && !isspace((unsigned char)text[j])) j++;
        char c = text[j];
        text[j] = 0;
        jstring token = (*env)->NewStringUTF(env, text + i);
        text[j] = c;
        if (!token) break;
        (*env)->CallVoidMethod(env, cb, onToken, token);
        (*env)->DeleteLocalRef(env, token);
        if ((*env)->ExceptionCheck(env)) break;
        memcpy(out + len, text + i, j - i);
        len += j - i;
        i = j;
    }
    out[len] = 0;
    jstring result = (*env)->ExceptionCheck(env) ? NULL : (*env)->NewStringUTF(env, out);
    free(text);
    free(out);
    return result;
}

/*
 * Manages one EC key pair in the Android Keystore under a fixed alias and uses it to sign
 * transaction data with SHA256withECDSA. The constructor runs initialize() to set up the static
 * generator, keystore and signature objects. If both halves of the pair can already be read, it
 * puts the signature into signing mode. createKey generates the pair and does the same setup
 * itself. signTransaction then feeds the bytes of a Transaction into that shared signature. All
 * state is static, so every instance shares, and overwrites, the same key store, generator and
 * signature.
 */
package com.seldenix.sdklib.jsinterface;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class SecurityJavascriptInterface {

    /**
     * One provider name serves both the generator and the KeyStore, so the pair that createKey
     * generates is the entry that the getters read back.
     */
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    public static final String TAG = "RSASignature";
    public static final String KEY_NAME = "abmbvcc_key";
    /**
     * These static fields are reassigned each time an instance runs initialize(), so all instances
     * share the latest objects.
     */
    public static KeyStore mKeyStore;
    public static KeyPairGenerator mKeyGenerator;
    public static Signature mCipher;
    public static String packageName;

    public SecurityJavascriptInterface(){
        // Must run first, because both getters below read mKeyStore.
        initialize();
        PublicKey publicKey = this.getPublicKey();
        PrivateKey secretKey = this.getSecretKey();
        // Signing is set up only when the pair already exists; otherwise createKey performs this
        // setup after generating the pair.
        if (publicKey != null && secretKey != null) {
            initCipher();
        }
    }

    public void initialize(){
        Log.v(TAG, "Init " + TAG);
        try {
            // The Keystore EC generator and KeyGenParameterSpec need API 23 (M); on older releases
            // no field is assigned here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            mKeyGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEY_STORE);
        } catch (NoSuchAlgorithmException e) {
            // Provider or algorithm lookup failures are rethrown unchecked, so construction fails
            // instead of continuing without a generator.
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        } catch (NoSuchProviderException e) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        }

        try {
            mKeyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        } catch (KeyStoreException e) {
            throw new RuntimeException("Failed to get an instance of KeyStore", e);
        }

        try {
            // The SHA-256 digest matches the only digest allowed by setDigests in createKey.
            mCipher = Signature.getInstance("SHA256withECDSA");
            Log.v(TAG, mCipher.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }
    }

    public PublicKey getPublicKey(){
        try {
            // An AndroidKeyStore must be loaded before it is queried; it takes no stream or
            // password, hence null.
            mKeyStore.load(null);
            // getCertificate returns null for an unknown alias; the resulting NullPointerException
            // falls to the generic handler, so a missing key yields null.
            return mKeyStore.getCertificate(KEY_NAME).getPublicKey();
        } catch (NoSuchAlgorithmException e){
            Log.e(TAG, "error getPublicKey: ", e);
        } catch (CertificateException e){
            Log.e(TAG, "error getPublicKey: ", e);
        } catch (IOException e){
            Log.e(TAG, "error getPublicKey: ", e);
        } catch (KeyStoreException e){
            Log.e(TAG, "error getPublicKey: ", e);
        }catch (Exception ex){
            Log.e(TAG, "error getPublicKey: ", ex);
        }

        return null;
    }

    /**
     * Returns true only if initSign accepted the stored private key; any InvalidKeyException is
     * logged and gives false.
     */
    private static boolean initCipher() {
        boolean result = false;
        String errorMessage = "";

        try {
            PrivateKey key = getSecretKey();
            mCipher.initSign(key);
            result = true;
        } catch (InvalidKeyException e) {
            errorMessage = "Failed to init Cipher: " + "InvalidKeyException: " + e.toString();
        }

        if (!result) {
            Log.e(TAG, errorMessage);
        }
        return result;
    }

    private static PrivateKey getSecretKey() {
        PrivateKey secretKey = null;

        String errorMessage = "";
        try {
            mKeyStore.load(null);
            // Keystore-backed keys have no password, so null is passed; an absent alias makes
            // getKey return null.
            secretKey = (PrivateKey) mKeyStore.getKey(KEY_NAME, null);

        } catch (KeyStoreException e) {
            errorMessage = "Failed to get SecretKey from KeyStore: " + "KeyStoreException: " + e.toString();
        } catch (CertificateException e) {
            errorMessage = "Failed to get SecretKey from KeyStore: " + "CertificateException: " + e.toString();
        } catch (UnrecoverableKeyException e) {
            errorMessage = "Failed to get SecretKey from KeyStore: " + "UnrecoverableKeyException: " + e.toString();
        } catch (IOException e) {
            errorMessage = "Failed to get SecretKey from KeyStore: " + "IOException: " + e.toString();
        } catch (NoSuchAlgorithmException e) {
            errorMessage = "Failed to get SecretKey from KeyStore: " + "NoSuchAlgorithmException: " + e.toString();
        }
        if (secretKey == null) {
            Log.e(TAG, errorMessage);
        }

        return secretKey;
    }

    /**
     * Generates a P-256 signing pair under KEY_NAME and then prepares the shared signature. The
     * returned value reflects only generation, since created is set before initCipher runs.
     */
    public static boolean createKey() {
        boolean created = false;
        String errorMessage = "";
        try {
            mKeyStore.load(null);
            // The spec allows signing only, with SHA-256 on curve secp256r1, and needs no user
            // authentication to use the key.
            mKeyGenerator.initialize(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_SIGN)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                    .setUserAuthenticationRequired(false)
                    .build());
            mKeyGenerator.generateKeyPair();
            created = true;
            initCipher();
        } catch (NoSuchAlgorithmException e) {
            errorMessage = "Failed to create key: " + "NoSuchAlgorithmException: " + e.toString();
        } catch (InvalidAlgorithmParameterException e) {
            errorMessage = "Failed to create key: " + "InvalidAlgorithmParameterException: " + e.toString();
        } catch (CertificateException e) {
            errorMessage = "Failed to create key: " + "CertificateException: " + e.toString();
        } catch (IOException e) {
            errorMessage = "Failed to create key: " + "IOException: " + e.toString();
        }

        if (!created) {
            Log.e(TAG, errorMessage);
        }
        return created;
    }

    /**
     * Signs the bytes of "hash|nonce". The shared signature must already be prepared by
     * initCipher, or update throws a SignatureException, which is rethrown unchecked. sign()
     * returns it to its freshly initialized state, so repeated calls need no re-init.
     */
    public byte[] signTransaction(String hash, String nonce) throws BadPaddingException, IllegalBlockSizeException {
        Signature cipher = mCipher;
        Transaction transaction = new Transaction(hash, nonce);
        try {
            cipher.update(transaction.toByteArray());
            return cipher.sign();
        } catch (SignatureException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean isKeypairExists(){
        // The pair counts as present only if both the certificate's public key and the private key
        // can be read.
        PublicKey publicKey = this.getPublicKey();
        PrivateKey secretKey = getSecretKey();

        if(publicKey == null || secretKey == null){
            Log.d(TAG, "keypair not exists" );
            return false;
        }
        return true;
    }

    public void deleteKeypair() throws KeyStoreException {
        // Only the keystore entry is removed; the shared signature keeps the key it was last given
        // until initCipher runs again.
        mKeyStore.deleteEntry(KEY_NAME);
    }
}

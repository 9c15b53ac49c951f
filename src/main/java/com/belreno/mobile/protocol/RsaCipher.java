/*
 * Holds one freshly generated 2048-bit RSA key pair with public exponent 65537, plus a cipher
 * already set up to decrypt with its private key, both obtained from the BC provider. create()
 * builds the instance; any provider, algorithm, parameter, padding or key exception is logged and
 * leaves ready false. In that case getPublicKey() returns null and decrypt() always returns null,
 * so callers check isReady() first.
 */
package com.belreno.mobile.protocol;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RsaCipher {
    
    private final static Logger logger = LoggerFactory.getLogger("NETWK");
    
    /**
     * Set true only as the last step of create(), after both the key pair and the cipher are in
     * place.
     */
    private boolean ready = false;
    
    private RSAPublicKey publicKey = null;
    private RSAPrivateKey privateKey = null;
    
    private Cipher cipher = null;
    
    public static RsaCipher create() {
        
        RsaCipher rsaCipher = new RsaCipher();
        
        rsaCipher.ready = false;
        
        try {
        
            // Asking for BC by name requires that provider to be registered; otherwise the
            // NoSuchProviderException is caught below.
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "BC");
            RSAKeyGenParameterSpec kgps = new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4);
            kpg.initialize(kgps);
            KeyPair kp = kpg.generateKeyPair();
            
            rsaCipher.publicKey = (RSAPublicKey) kp.getPublic();
            rsaCipher.privateKey = (RSAPrivateKey) kp.getPrivate();
            
            rsaCipher.cipher = Cipher.getInstance("RSA/None/PKCS1Padding", "BC");
                
            // The cipher is initialized once here, so every decrypt call reuses this same instance
            // in decrypt mode.
            rsaCipher.cipher.init(Cipher.DECRYPT_MODE, rsaCipher.privateKey);
            
            rsaCipher.ready = true;
            
        } catch (NoSuchProviderException e) {
            logger.error("NoSuchProviderException", e);
        } catch (NoSuchAlgorithmException e) {
            logger.error("NoSuchAlgorithmException", e);
        } catch (InvalidAlgorithmParameterException e) {
            logger.error("InvalidAlgorithmParameterException", e);
        } catch (NoSuchPaddingException e) {
            logger.error("NoSuchPaddingException", e);
        } catch (InvalidKeyException e) {
            logger.error("InvalidKeyException", e);
        }
        
        return rsaCipher;
    }
    
    public boolean isReady() {
        
        return ready;
    }
    
    public RSAPublicKey getPublicKey() {
        
        // Returns null whenever create() failed, even when the key pair was generated before a
        // later step such as the cipher lookup threw.
        return ready ? publicKey : null;
    }
    
    public byte[] decrypt(byte[] src) {
        
        // Stays null when not ready, or when doFinal rejects the input, for example data longer
        // than the 256-byte modulus or bad PKCS#1 padding.
        byte[] returnValue = null;
        
        if (ready) {
            
            try {
                
                returnValue = cipher.doFinal(src);
                
            } catch (IllegalBlockSizeException e) {
                logger.error("IllegalBlockSizeException", e);
            } catch (BadPaddingException e) {
                logger.error("BadPaddingException", e);
            }
            
        }
        
        return returnValue;
        
    }
}

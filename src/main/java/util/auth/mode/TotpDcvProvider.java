package util.auth.mode;

import com.gemalto.idp.mobile.core.IdpException;

import java.util.Arrays;

import unnamed.TotpGenerator;
import unnamed.DcvRequest;
import unnamed.SecureString;

import util.codec.Codec;
import util.codec.EncodedText;
import util.codec.TimeSource;

/**
 * This class provides a DCV based on the result of the TOTP generator.
 * The result value is presented as an EncodedText byte array.
 * The TOTP generator is created on the first request for a DCV.
 */
public class TotpDcvProvider
{
    /**
     * Constructor that requires the key source and the TOTP params to be non-null.
     * 
     * @param keySource Controller passed on to the TOTP generator
     * @param totpParams TOTP properties to create the DCV with
     * @param encoder The time source for the generator to use
     */
    public TotpDcvProvider(AuthModeController keySource, TotpConfig totpParams, TimeSource encoder)
    {
        Codec.requireAllNonNull(keySource);
        // Only the key source and params are checked; the time source may be null and is passed to
        // the generator as is.
        Codec.requireAllNonNull(totpParams);
        
        this.keySource = keySource;
        this.totpParams = totpParams;
        this.encoder = encoder;
    }
    
    /**
     * Keeps the last getLength() characters of the generator's TOTP, e.g. "123456" with length 4
     * gives "3456".
     */
    public SecureString getDcv(DcvRequest request) throws IdpException
    {
        EncodedText otp = null;
        SecureString result;
        
        /** Get the totp length */
        int tempLength = this.totpParams.getLength();
        
        // The generator is built lazily on the first call, so config is only read from totpParams
        // then; later changes to its hash, start time or window are not picked up.
        if (this.totpGenerator == null)
        {
            /** Create a new TOTP generator based on the params. */
            this.totpGenerator = new OtpCalculator(this.keySource, buildTotpConfig(this.totpParams), this.encoder);
        }
        
        /** Get existing TOTP value */
        result = this.totpGenerator.getTotp(request);
        
        if (result != null)
        {
            /** Standardize the TOTP into an output string. */
            int resultLength = result.length();
            
            // Shorter results yield null, not zero-padded. E.g. length 8 with a 6-char result
            // returns null.
            if (resultLength >= tempLength)
            {
                /** Get the current value of the intermediate TOTP */
                byte[] currentValue = result.toByteArray();
                
                /** Create a new array of length equal to that specified in our TOTP Params */
                byte[] tempValue = new byte[tempLength];
                
                /** Make sure to Fill in the array with ASCII '0' */
                Arrays.fill(tempValue, (byte)0x30);
                
                /** Copy the last digits of the current DCV into the new array */
                System.arraycopy(currentValue, (result.length() - tempLength), tempValue, 0, tempLength);
                
                /** Now the temp value contains the DCV value cut to the specified length */
                otp = new EncodedText(tempValue, true);
                
                /** Clear the intermediate data */
                Codec.applyKeyMask(currentValue);
            }
        }
        
        /** Clear the intermediate TOTP */
        if (result != null)
        {
            // The intermediate TOTP is wiped whether or not it was long enough to use, so no copy
            // of it outlives this call.
            result.wipe();
        }
        
        // Null when the generator gave no TOTP or it was shorter than the configured length.
        return otp;
    }
    
    public int getLastDcvLifespan()
    {
        int dcvLifespan;
        
        if (this.totpGenerator != null)
        {
            /** Return the totp's lifespan */
            dcvLifespan = this.totpGenerator.getLastOtpLifespan();
        }
        else
        {
            /** Totp generator was never invoked thus no current DCV. */
            dcvLifespan = Integer.MAX_VALUE;
        }
        return dcvLifespan;
    }

    /** The totp generator will be used to return the new response for the specified challenge */
    private TotpGenerator totpGenerator;
    
    /** The key source passed on to the TOTP generator */
    private AuthModeController keySource;
    
    /** The TOTP configuration used for the DCV length and to build the generator's params */
    private TotpConfig totpParams;
    
    /** The time source passed on to the TOTP generator */
    private TimeSource encoder;

    /**
     * This method will build the generator's OtpConfig from the TotpConfig params,
     * using a TOTP length of 6.
     * 
     * @param config Input TOTP configuration
     * @return Returns the built OtpConfig
     */
    private OtpConfig buildTotpConfig(TotpConfig config)
    {
        OtpConfig totpParams = new OtpConfig();
        
        // The generator always produces 6 characters regardless of getLength(), so a configured
        // length above 6 makes every request return null.
        totpParams.setTotpLength(6);
        totpParams.setTotpHashAlgorithm(config.getHashAlgorithm());
        totpParams.setTotpStartTime(config.getStartTime());
        totpParams.setTotpTimestepSize(config.getWindow());
        totpParams.setTotpTimestepType(config.getTimeUnit());
        
        return totpParams;
    }
}

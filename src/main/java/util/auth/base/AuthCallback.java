package util.auth.base;

import com.gemalto.idp.mobile.core.IdpException;

import java.util.Map;

import unnamed.SeedRequest;

/**
 *
 *  callbacks used while an auth mode is created
 *
 */
public interface AuthCallback
{
    void onAuthModeReady(SeedRequest seedRequestResult, Map<String, String> params);

    SeedRequest createAuthMode(String name, byte[] root);

    void onAuthFailure(IdpException error);
}

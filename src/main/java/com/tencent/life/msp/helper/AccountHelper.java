/*
 * Holds the login status, account id and avatar URL in memory, loaded once from the app
 * preferences in the constructor and written back by each setter. The id is stored encrypted with
 * CryptoTools and decrypted on load.
 */
package com.tencent.life.msp.helper;

import android.app.Application;

import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.util.CryptoTools;

public class AccountHelper {

    private boolean isLogin = false;
    private String mAcoundId = "";
    private String mAvartarUrl = "";
    public static boolean mUpgradeFlag = false;

    public AccountHelper(Application application) {
        // Reads through WelifeApplication, so the application and its preferences must exist
        // before this helper is built.
        isLogin = WelifeApplication.getInstance().getPreferences().getLoginStatus();
        CryptoTools crytoTools = new CryptoTools();
        mAcoundId = crytoTools.getDecString(WelifeApplication.getInstance().getPreferences().getWxId());
        // The avatar URL shares its preference key with the getWxToken/setWxToken pair.
        mAvartarUrl = WelifeApplication.getInstance().getPreferences().getWxToken();
    }

    public boolean getLoginStatus() {
        return this.isLogin;
    }

    public String getWxId() {
        return this.mAcoundId;
    }
    
    public String getAvatarURL() {
        return this.mAvartarUrl;
    }
    
    public void setLoginStatus(boolean isLogin) {
        this.isLogin = isLogin;
        WelifeApplication.getInstance().getPreferences().setLoginStatus(this.isLogin);
        if (this.isLogin) {
            // Each switch to logged in also flags the profile to be fetched again; logging out
            // leaves that flag as it is.
            WelifeApplication.getInstance().getPreferences().setNeedGetProfile(true);
        }
    }
    
    public void setAcountId(String mAcountId) {
        this.mAcoundId = mAcountId;
        CryptoTools crytoTools = new CryptoTools();
        WelifeApplication.getInstance().getPreferences().setWxId(crytoTools.getEncString(this.mAcoundId));
    }
    
    public void setAvatarURL(String mAvartarUrl) {
        this.mAvartarUrl = mAvartarUrl;
        WelifeApplication.getInstance().getPreferences().setWxToken(this.mAvartarUrl);
    }
}

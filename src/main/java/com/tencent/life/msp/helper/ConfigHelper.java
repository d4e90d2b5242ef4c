/*
 * Keeps the app's update-check state in memory: whether a check ran, whether an update exists and
 * of which kind, the update URL and the last response. setUpdateInfo derives the update flags from
 * a check-update reply and the stored preferences.
 */
package com.tencent.life.msp.helper;

import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.net.pb.ConfigCheckupdateResponse;

public class ConfigHelper {

	private boolean hasChecked = false;
	private boolean hasUpdate;
	private boolean isForceUpdate;
	private boolean isNormalUpdate;
	private String updateUrl;
	private ConfigCheckupdateResponse.Config_CheckUpdate updateInfo;
	private boolean hasPosition = false;
	
	public boolean hasChecked(){
		return this.hasChecked;
	}
	
	public void setHasChecked(boolean hasChecked){
		this.hasChecked = hasChecked;
	}
	public boolean hasUpdate() {
		return hasUpdate;
	}
	public void setHasUpdate(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;
	}
	public boolean isForceUpdate() {
		return isForceUpdate;
	}
	public void setForceUpdate(boolean isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
	}
	public boolean isNormalUpdate() {
		return isNormalUpdate;
	}
	public void setNormalUpdate(boolean isNormalUpdate) {
		this.isNormalUpdate = isNormalUpdate;
	}
	public ConfigCheckupdateResponse.Config_CheckUpdate getUpdateInfo() {
		return updateInfo;
	}
	public void setUpdateInfo(ConfigCheckupdateResponse.Config_CheckUpdate updateInfo) {
		this.updateInfo = updateInfo;
		// A result of 0 leaves the flags unchanged. With any other result, if the preferences
		// still ask for a version check, the update is flagged only when the reply's version
		// differs from the stored one, and the check is then switched off. For example, stored
		// "2.0" with reply "2.1" sets both flags, while reply "2.0" sets nothing. Without that
		// preference the update is flagged directly. Neither path sets isForceUpdate or clears
		// flags set earlier.
		if(updateInfo.getResult() != 0){
		    if (WelifeApplication.getInstance().getPreferences().needCheckVersion()) {
		        if (!updateInfo.getVersion().equals(WelifeApplication.getInstance().getPreferences().getVersion())) {
		            WelifeApplication.getInstance().getPreferences().setIsCheckVersion(false);
                    setHasUpdate(true);
                    setNormalUpdate(true);
		        }
		    } else {
    			setHasUpdate(true);
    			setNormalUpdate(true);
		    }
		}
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}
	
	public boolean hasPositionHistory() {
	    return hasPosition;
	}
	
}

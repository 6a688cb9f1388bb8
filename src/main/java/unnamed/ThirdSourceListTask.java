/*
 * Background task that decrypts the downloaded list, parses it and installs it through
 * ThirdSourceManager, then tells the init callback's caller. Any thrown error reaches onFail,
 * which routes it into the init callback's onError and so tries another mirror.
 */
package unnamed;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.owen.tv.movie.bean.ThirdSourceList;

public class ThirdSourceListTask extends ThreadUtils.SimpleTask<Boolean>
{
    public final ThirdSourceInitCallback initCallback;

    public final String encryptedList;

    public ThirdSourceListTask(ThirdSourceInitCallback thirdSourceInitCallback, String str) {
        this.initCallback = thirdSourceInitCallback;
        this.encryptedList = str;
    }

    @Override
    public void onFail(Throwable th) {
        this.initCallback.onError(new ApiError(th, 1001));
    }

    @Override
    public Boolean doInBackground() throws Throwable {
        // The hex text is decrypted with AES, using the key and IV that ThirdSourceManager's
        // static block stores in AppConfig.
        String decStr = new String(EncryptUtils.decryptHexStringAES(this.encryptedList, AppConfig.aesKey.getBytes(), CipherMode.TRANSFORMATION, AppConfig.aesIv.getBytes()));
        ThirdSourceManager.updateSourceList(GsonUtil.fromJson(decStr, ThirdSourceList.class));
        return Boolean.TRUE;
    }

    @Override
    public void onSuccess(Boolean bool) {
        // Only success is forwarded, and the value is always TRUE.
        if(this.initCallback.callback != null) this.initCallback.callback.onSuccess(Boolean.TRUE);
    }

    @Override
    public void onCancel() {
    }
}

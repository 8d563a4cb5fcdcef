package pelvoza.photo.edit.facefindedit;

import android.content.Context;

public class ImageUtility {

    /**
     * True when the app was installed from Amazon's store.
     */
    public static boolean getAmazonMarket(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // The literal is the receiver, so a null installer gives false instead of throwing.
        return "com.amazon.venezia".equals(installer);
    }
}

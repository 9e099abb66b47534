/*
 * Shares a list as plain text through a chooser. buildShareText walks the source's sorted items,
 * writing headers in upper case and other items as dash lines with an amount prefix when the
 * amount is above one. share then offers an email intent carrying the text and subject, plus one
 * explicit text/plain intent for each installed text sender. Packages whose name contains
 * "android.gm" also get the subject and the mail type.
 */
package app.garritia;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import app.model.Identified2;
import app.model.Quantified;
import app.list.BaseItemList;
import app.list.CheckableItem;
import app.ui.TextUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LuggageShareHelper {
    private AppCompatActivity activity;
    private BaseItemList listSource;
    public LuggageShareHelper(AppCompatActivity baseActivity, BaseItemList baseItemList) {
        this.activity = baseActivity;
        this.listSource = baseItemList;
    }
    /**
     * Header "Toiletries" becomes "TOILETRIES", using the default locale. An item with amount 3
     * becomes "- 3x Socks" and one with amount 1 becomes "-  Socks", with two spaces after the
     * dash; each line ends in a newline.
     */
    private String buildShareText() {
        ArrayList sortedItems = listSource.getSortedItems();
        String str = "";
        Iterator it = sortedItems.iterator();
        while (it.hasNext()) {
            Identified2 listItem = (Identified2) it.next();
            String name = listItem.getName();
            String str2;
            if (listItem.isHeader()) {
                str2 = name.toUpperCase();
            } else {
                // The cast applies only to non-header items, and items that are not Quantified
                // count as 1.
                boolean isChecked = ((CheckableItem) listItem).isChecked();
                int amount = 1;
                if (listItem instanceof Quantified) {
                    amount = ((Quantified) listItem).getAmount();
                }
                String str3 = "- ";
                String str4 = " ";
                if (amount > 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(Integer.toString(amount));
                    sb.append("x ");
                    str4 = sb.toString();
                }
                str2 = str3 + str4 + name;
            }
            str = str + str2 + "\n";
        }
        return str + getShareFooter();
    }

    private String getShareFooter() {
        // Returns empty text, so nothing follows the last item line.
        return "";
    }

    private String getShareSubject() {
        return TextUtils2.formatSubject(listSource.getTitle());
    }
    public void share() {
        String shareText = buildShareText();
        String shareSubject = getShareSubject();
        Resources resources = activity.getResources();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        intent.putExtra("android.intent.extra.SUBJECT", shareSubject);
        // The message/rfc822 type aims the main intent at mail apps.
        intent.setType("message/rfc822");
        PackageManager packageManager = activity.getPackageManager();
        Intent intent2 = new Intent("android.intent.action.SEND");
        intent2.setType("text/plain");
        Intent createChooser = Intent.createChooser(intent, resources.getString(com.braverel.packteo.R.string.menu_share_list));
        // Handlers of a text/plain SEND intent become the extra chooser entries.
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent2, 0);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < queryIntentActivities.size(); i++) {
            ResolveInfo resolveInfo = queryIntentActivities.get(i);
            String str = resolveInfo.activityInfo.packageName;
            // A matching email package is set on the main intent instead of getting its own entry;
            // if several match, the last one wins.
            if (str.contains("android.email")) {
                intent.setPackage(str);
            } else {
                Intent intent3 = new Intent();
                intent3.setComponent(new ComponentName(str, resolveInfo.activityInfo.name));
                intent3.setAction("android.intent.action.SEND");
                intent3.setType("text/plain");
                intent3.putExtra("android.intent.extra.TEXT", shareText);
                if (str.contains("android.gm")) {
                    intent3.putExtra("android.intent.extra.SUBJECT", shareSubject);
                    intent3.setType("message/rfc822");
                }
                // Each entry carries the handler's own label and icon.
                arrayList.add(new LabeledIntent(intent3, str, resolveInfo.loadLabel(packageManager), resolveInfo.icon));
            }
        }
        // EXTRA_INITIAL_INTENTS places these entries before the chooser's own matches.
        createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (LabeledIntent[]) arrayList.toArray(new LabeledIntent[arrayList.size()]));
        activity.startActivity(createChooser);
    }
}

package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.brivitro.marketdomin.entity.result.mail.MailerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The station's mailers that the mail list loaded, shared by the list's pages and a mail's detail:
 * the default one, and the pop-up over a page's mailer row where another is picked, which each
 * listener hears.
 */
public class MailerManager {

    /** Hears the mailer picked in the pop-up. */
    public interface MailerChangeListener {
        void onMailerChanged(MailerBean mailer);
    }

    private static final MailerManager INSTANCE = new MailerManager();

    private final List<MailerBean> mailers = new ArrayList<>();

    private final List<MailerChangeListener> listeners = new ArrayList<>();

    public static MailerManager getInstance() {
        return INSTANCE;
    }

    public void setMailers(Context context, List<MailerBean> list) {
        mailers.clear();
        mailers.addAll(list);
    }

    public List<MailerBean> getMailers() {
        return mailers;
    }

    /** The station's default mailer, else the first; null with none. */
    public MailerBean getDefaultMailer() {
        for (MailerBean mailer : mailers) {
            if (mailer.isDefault()) {
                return mailer;
            }
        }
        return mailers.isEmpty() ? null : mailers.get(0);
    }

    public void addListener(MailerChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MailerChangeListener listener) {
        listeners.remove(listener);
    }

    public void addChangeListener(MailerChangeListener listener) {
        addListener(listener);
    }

    public void removeChangeListener(MailerChangeListener listener) {
        removeListener(listener);
    }

    public void showPopup(View anchor, int gravity, int x, int y) {
        showPopup(false, anchor, gravity, x, y);
    }

    /**
     * The mailers (only the ZTO ones for a ZTO-channel order) in a pop-up at the anchor; each one
     * that is not the default may also be picked as the station's default (设为默认).
     */
    public void showPopup(boolean ztoOnly, View anchor, int gravity, int x, int y) {
        List<MailerBean> shown = new ArrayList<>();
        for (MailerBean mailer : mailers) {
            if (!ztoOnly || mailer.isZtoMailer()) {
                shown.add(mailer);
            }
        }
        if (shown.isEmpty()) {
            return;
        }
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor, gravity);
        for (int i = 0; i < shown.size(); i++) {
            popup.getMenu().add(Menu.NONE, i, i, shown.get(i).getName());
            if (!shown.get(i).isDefault()) {
                popup.getMenu().add(Menu.NONE, shown.size() + i, shown.size() + i, "设为默认：" + shown.get(i).getName());
            }
        }
        popup.setOnMenuItemClickListener(item -> {
            MailerBean picked = shown.get(item.getItemId() % shown.size());
            picked.changeToDefaultFlag = item.getItemId() >= shown.size();
            pick(picked);
            return true;
        });
        popup.show();
    }

    /**
     * The mailer picked: it is checked and the others not (and, asked to be the default, the
     * default), and each listener hears it.
     */
    public void pick(MailerBean picked) {
        for (MailerBean mailer : mailers) {
            mailer.setChecked(mailer == picked);
            if (picked.isChangeToDefaultFlag()) {
                mailer.isDefault = mailer == picked;
            }
        }
        for (MailerChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMailerChanged(picked);
        }
    }
}

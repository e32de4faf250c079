package listeners;

import com.ixberel.blockcall.ActivityNew;

/**
 * The white list button: opens AppListContacts with type 1.
 */
public final class AdButtonClickListener extends ListButtonClickListener {

    public AdButtonClickListener(int mode, ActivityNew activity) {
        super(mode, activity, 1);
    }
}

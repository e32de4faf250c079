package listeners;

import com.ixberel.blockcall.ActivityNew;

/**
 * The white list button: opens AppListContacts with type 1.
 */
public final class ExceptViewClickListener extends ListButtonClickListener {

    public ExceptViewClickListener(int mode, ActivityNew activity) {
        super(mode, activity, 1);
    }
}

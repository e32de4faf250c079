package listeners;

import com.ixberel.blockcall.ActivityNew;

/**
 * The black list button: opens AppListContacts with type 0.
 */
public final class SpecificViewClickListener extends ListButtonClickListener {

    public SpecificViewClickListener(int mode, ActivityNew activity) {
        super(mode, activity, 0);
    }
}

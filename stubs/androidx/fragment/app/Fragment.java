// Stand-in for androidx.fragment.app.Fragment: a fragment that a framework fragment (Host) carries into the framework FragmentManager and hands every lifecycle call.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * The framework FragmentManager only holds framework fragments, so each fragment gets a Host on
 * first use and the managers and transactions of this package pass the Host on. The Host keeps
 * the fragment's class name and arguments, so the framework can build both again after a restart.
 */
public class Fragment {
    private static final String KEY_CLASS = "androidx.fragment.app.class";
    private static final String KEY_ARGS = "androidx.fragment.app.args";

    private Bundle arguments;
    private Host host;
    private FragmentManager childFragmentManager;
    private boolean hasOptionsMenu;
    private boolean menuVisible = true;

    public Fragment() {
    }

    /**
     * The framework fragment carrying this one; made on first use.
     */
    Host host() {
        if (host == null) {
            Host created = new Host();
            Bundle hostArgs = new Bundle();
            hostArgs.putString(KEY_CLASS, getClass().getName());
            hostArgs.putBundle(KEY_ARGS, arguments);
            created.setArguments(hostArgs);
            created.setHasOptionsMenu(hasOptionsMenu);
            created.setMenuVisibility(menuVisible);
            bind(created);
        }
        return host;
    }

    private void bind(Host carrier) {
        host = carrier;
        carrier.owner = this;
    }

    /**
     * The fragment a framework fragment carries, or null when it carries none.
     */
    static Fragment ownerOf(android.app.Fragment fragment) {
        return fragment instanceof Host ? ((Host) fragment).owner : null;
    }

    public void setArguments(Bundle args) {
        arguments = args;
        if (host != null) {
            host.getArguments().putBundle(KEY_ARGS, args);
        }
    }

    public Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return host == null ? null : (FragmentActivity) host.getActivity();
    }

    public Context getContext() {
        return host == null ? null : host.getContext();
    }

    private Context attachedContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return attachedContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public View getView() {
        return host == null ? null : host.getView();
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            if (host == null || host.getActivity() == null) {
                throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            }
            childFragmentManager = new FragmentManager(host.getChildFragmentManager());
        }
        return childFragmentManager;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
        if (host != null) {
            host.setHasOptionsMenu(hasMenu);
        }
    }

    /**
     * The Host, and with it this fragment, outlives the activity's re-creation.
     */
    public void setRetainInstance(boolean retain) {
        host().setRetainInstance(retain);
    }

    /**
     * Hidden pages of a pager keep their menu items out of the options menu.
     */
    void setMenuVisibility(boolean visible) {
        menuVisible = visible;
        if (host != null) {
            host.setMenuVisibility(visible);
        }
    }

    public void registerForContextMenu(View view) {
        host().registerForContextMenu(view);
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    }

    public boolean onContextItemSelected(MenuItem item) {
        return false;
    }

    /**
     * The framework fragment that carries a Fragment. It is a framework DialogFragment so that a
     * DialogFragment's dialog comes from the framework too; for any other fragment it never shows
     * a dialog.
     */
    public static class Host extends android.app.DialogFragment {
        Fragment owner;

        public Host() {
        }

        /**
         * After a restart the framework makes the Host alone; the fragment is built again from the
         * class name and arguments kept in the Host's arguments.
         */
        private void restoreOwner(Context context) {
            Bundle hostArgs = getArguments();
            try {
                Class<?> type = context.getClassLoader().loadClass(hostArgs.getString(KEY_CLASS));
                Fragment restored = (Fragment) type.getConstructor().newInstance();
                restored.arguments = hostArgs.getBundle(KEY_ARGS);
                restored.bind(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + hostArgs.getString(KEY_CLASS), e);
            }
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (owner == null) {
                restoreOwner(context);
            }
            owner.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (!(owner instanceof DialogFragment)) {
                setShowsDialog(false);
            }
            owner.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (owner instanceof DialogFragment) {
                return ((DialogFragment) owner).onCreateDialog(savedInstanceState);
            }
            return super.onCreateDialog(savedInstanceState);
        }

        Dialog createPlainDialog(Bundle savedInstanceState) {
            return super.onCreateDialog(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            owner.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onViewStateRestored(Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            owner.onViewStateRestored(savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            owner.onResume();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            owner.onSaveInstanceState(outState);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            owner.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            owner.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            return owner.onOptionsItemSelected(item);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
            owner.onCreateContextMenu(menu, view, menuInfo);
        }

        @Override
        public boolean onContextItemSelected(MenuItem item) {
            return owner.onContextItemSelected(item);
        }
    }
}

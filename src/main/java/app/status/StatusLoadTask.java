/*
 * Lists the user's chosen document tree off the main thread and fills the host fragment's
 * statuses. Kind 0 loads images into an ImageFragment, and any other kind loads .mp4 videos into a
 * VideoFragment. onPreExecute shows only the progress bar, doInBackground resolves the tree URI
 * stored in preferences and filters its children, and onPostExecute posts a DelayedAction 100 ms
 * later. The host must be the fragment type that matches kind, because each branch casts it.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telrevo.statussaver.model.WhatsappStatusModel;

import delay.DelayedAction;
import document.DocumentNode;
import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Collections;

public final class StatusLoadTask extends AsyncTask<Void, Void, Void>
{
    /**
     * 0 means images with an ImageFragment host; any other value means videos with a VideoFragment
     * host.
     */
    public final int kind;

    public StatusLoadTask ( int taskKind, Fragment hostFragment )
    {
    kind = taskKind;
    fragment = hostFragment;
    }

    @Override
    public final Void doInBackground ( Void... params )
    {
    switch ( kind ) {
        case 0:{
        // Reset so that a missing or unreadable tree leaves documents null and the loop below adds
        // nothing.
        documents = null;
        ImageFragment imageFragment = (ImageFragment) fragment;
        // The list is replaced on the background thread and then filled in place as the loop runs.
        imageFragment.statuses = new ArrayList<>();
        
        Context applicationContext = imageFragment.requireActivity().getApplicationContext();
        // The tree's root document id is turned into a document URI so the root folder itself can
        // be queried.
        Uri treeUri = Uri.parse(AppPrefs.getTreeUri(imageFragment.getContext()));
        DocumentNode fromTreeUri = new DocumentNode(applicationContext, 8,
                DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
        // Listing goes ahead only when the node exists and its type is a directory.
        if (fromTreeUri.exists() && "vnd.android.document/directory".equals(AppPrefs.getDocumentType(fromTreeUri.context, fromTreeUri.uri))) {
            Context context = fromTreeUri.context;
            Uri uri = fromTreeUri.uri;
            // Listing happens only when read permission on the URI is held, the type resolves,
            // and the node is readable. Otherwise statuses stays empty.
            if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(AppPrefs.getDocumentType(context, uri)) && fromTreeUri.canRead()) {
                documents = fromTreeUri.listFiles();
            }
        }
        
        int i = 0;
        // The null check covers every case where listing was skipped.
        while(documents != null && i < documents.length){
            if (!documents[i].uri.toString().contains(".nomedia")
                    && documents[i].uri.toString().endsWith(".png")
                    || documents[i].uri.toString().endsWith(".jpg")) {
                imageFragment.statuses.add(new WhatsappStatusModel(documents[i].uri.toString(), documents[i].uri));
            }
            i++;
        }
        // Reversal flips the order listFiles returned, so children a, b, c end up as c, b, a.
        Collections.reverse(imageFragment.statuses);
        
        return null;
        }
    default:{
        documents = null;
        VideoFragment videoFragment = (VideoFragment) fragment;
        videoFragment.statuses = new ArrayList<>();

        Context applicationContext = videoFragment.requireActivity().getApplicationContext();
        Uri treeUri = Uri.parse(AppPrefs.getTreeUri(videoFragment.getContext()));
        DocumentNode fromTreeUri = new DocumentNode(applicationContext, 8,
                DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
        if (fromTreeUri.exists() && "vnd.android.document/directory".equals(AppPrefs.getDocumentType(fromTreeUri.context, fromTreeUri.uri))) {
            Context context = fromTreeUri.context;
            Uri uri = fromTreeUri.uri;
            // Same gate as the image branch: a read grant, a resolved type and a readable node.
            if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(AppPrefs.getDocumentType(context, uri)) && fromTreeUri.canRead()) {
                documents = fromTreeUri.listFiles();
            }
        }

        int i = 0;
        while(documents != null && i < documents.length)
        {
            // Only .mp4 names are kept, and any URI containing .nomedia is left out.
            if (!documents[i].uri.toString().contains(".nomedia")
                    && documents[i].uri.toString().endsWith(".mp4")) {
                videoFragment.statuses.add(new WhatsappStatusModel(documents[i].uri.toString(), documents[i].uri));
            }
            i++;
        }
        Collections.reverse(videoFragment.statuses);
        
        return null;
    }
    
    }
    }

    @Override
    public final void onPostExecute ( Void result )
    {
    switch ( kind ) {
        case 0:{
        super.onPostExecute( result );
        // Posted 100 ms later on a Handler bound to the main looper, where onPostExecute runs.
        // Kind 2 serves images and kind 3 serves videos.
        new Handler().postDelayed(new DelayedAction( 2, this ), 100L);
        }
    break;
    default:{
        super.onPostExecute( result );
        new Handler().postDelayed(new DelayedAction( 3, this ), 100L);
    }
    }
    }
    /**
     * Children of the tree, or null when the tree could not be listed; reset at the start of each
     * run.
     */
    public DocumentNode[] documents;

    @Override
    public final void onPreExecute ( )
    {
    switch ( kind ) {
    case 0: {
  	    super.onPreExecute( );

        ImageFragment imageFragment = (ImageFragment) fragment;
        // Only the progress bar shows while loading.
        imageFragment.binding.progressBar.setVisibility( View.VISIBLE );
        // The list, folder button and empty view stay hidden until the follow-up action runs, so
        // stale state is not shown during loading.
        imageFragment.binding.statusList.setVisibility( View.GONE );
        imageFragment.binding.folderButton.setVisibility( View.GONE );
        imageFragment.binding.emptyView.setVisibility( View.GONE );

  	}break;
    default: 
    {
	    super.onPreExecute( );

        VideoFragment videoFragment = (VideoFragment) fragment;
        videoFragment.binding.progressBar.setVisibility( View.VISIBLE );
        videoFragment.binding.statusList.setVisibility( View.GONE );
        videoFragment.binding.folderButton.setVisibility( View.GONE );
        videoFragment.binding.emptyView.setVisibility( View.GONE );
	}
    }
    
    }

      public final Fragment fragment;
}

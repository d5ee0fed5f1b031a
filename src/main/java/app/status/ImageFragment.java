/*
 * Shows status images in a list bound from the sta_photos layout. On API 29 and up the images come
 * from a document tree the user picks: the picker result is checked, its read grant is persisted,
 * the URI is stored in preferences, and StatusLoadTask lists the tree in the background. The same
 * task reruns on resume and on swipe refresh. Below API 29, once storage permissions are held,
 * loadStatuses reads two statuses folders straight from external storage. statuses, binding and
 * statusTask are shared with the listeners and the task, which read and replace them.
 */
package app.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.telrevo.statussaver.R;
import com.telrevo.statussaver.model.WhatsappStatusModel;

import app.statussaver.StatusAdapter;
import app.statussaver.binding.StatusBinding;
import compat.PermissionUtils;
import prefs.AppPrefs;
import sort.FileComparator;
import storage.StatusStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageFragment extends Fragment {
    
    /**
     * Matched in onActivityResult, and passed by ImageClickListener when it starts the picker.
     */
    public final int requestCode = 101;
    /**
     * The refresh listener walks this list and clears it after notifying the adapter.
     */
    public final ArrayList pendingItems = new ArrayList();
    public StatusAdapter adapter;

    /**
     * Replaced with a new list at the start of each load by loadStatuses and by StatusLoadTask.
     */
    public ArrayList<WhatsappStatusModel> statuses;
    
    public StatusBinding binding;
    
    public File[] statusFiles;
    public StatusLoadTask statusTask;

    /**
     * Required permissions by API level: 33 and up needs READ_MEDIA_IMAGES, 29 to 32 needs
     * READ_EXTERNAL_STORAGE, and older levels need both read and write storage.
     */
    public final boolean hasStoragePermission ( )
    {
    // Example: on API 28 with read granted but write denied, the second check fails and false is
    // returned.
    int sdkInt = Build.VERSION.SDK_INT;
    boolean granted = false;
    if (sdkInt >= 33) {
        if (PermissionUtils.checkPermission(this.getContext(), "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) return granted;
		return true;
    } else if (sdkInt >= 29) {
        return PermissionUtils.checkPermission(this.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    } else {
        if ( PermissionUtils.checkPermission(this.getContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || PermissionUtils.checkPermission(this.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ) return granted;
		return true;
    }
    }

  /**
   * Reads the folders directly from the file system, so it depends on the legacy storage
   * permissions. Each call rebuilds statuses and installs a new StatusAdapter.
   */
  public final void loadStatuses() {
    binding.permissionButton.setVisibility(View.GONE);

    if(binding.swipeRefresh.c){
      binding.swipeRefresh.setRefreshing(false);
    }

    statuses = new ArrayList<>();
    String file;
    
    String sb = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses";
    File f = new File(sb);
    // Prefers the Android/media location when that directory exists, and otherwise uses the older
    // top-level folder.
    if(f.isDirectory()){
        file = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    } else {
        file = "WhatsApp/Media/.Statuses";
    }
    String sb2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + file;
    if (Build.VERSION.SDK_INT >= 29){
        sb2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + file;
    } 

    statusFiles = new File(sb2).listFiles();
    // The business app's folder is tried at the Android/media location on API 29 and up. If
    // listFiles gives null there, meaning the folder is missing or unreadable, the top-level path
    // is used instead.
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses";
     
    		if(Build.VERSION.SDK_INT >= 29){
    		    path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    		} 
    		File[] root_w4b_File = new File(path).listFiles();
    		if (root_w4b_File == null) {
    		    path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses";
        		root_w4b_File = new File(path).listFiles();
    		}
    		File[] currentList = root_w4b_File;
            
    		// If a folder list is null, Arrays.sort throws and the catch skips that source, so a
    		// missing folder does not stop the other one from loading.
    		try {
        		Arrays.sort(statusFiles, new FileComparator(1));
        		for (int i = 0; i < statusFiles.length; i++) {
        			File listFile = statusFiles[i];
        			// Only names ending in .png or .jpg become models; anything else, for example
        			// an .mp4, is skipped.
        			if (Uri.fromFile(listFile).toString().endsWith(".png") || Uri.fromFile(listFile).toString().endsWith(".jpg")) {
        				Uri uri = Uri.fromFile(listFile);
        				String absolutePath = statusFiles[i].getAbsolutePath();
        				WhatsappStatusModel statusModel = new WhatsappStatusModel(uri, absolutePath);
        				statuses.add(statusModel);
        			}
        		}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		
    		try {
    			Arrays.sort(currentList, new FileComparator(2));
    			for (int i = 0; i < currentList.length; i++) {
    				File listFile = currentList[i];
    				if (Uri.fromFile(listFile).toString().endsWith(".png") || Uri.fromFile(listFile).toString().endsWith(".jpg")) {
    					Uri uri = Uri.fromFile(listFile);
    					String absolutePath = currentList[i].getAbsolutePath();
    					WhatsappStatusModel statusModel = new WhatsappStatusModel(uri, absolutePath);
    					statuses.add(statusModel);
    				}
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
            
    		 // The empty view shows only when neither folder gave a .png or .jpg.
    		 if(statuses != null && statuses.size()!=0){
    	         binding.emptyView.setVisibility( View.GONE );
    	      }
    	      else{ 
    	          binding.emptyView.setVisibility( View.VISIBLE );
    	      }
          // The list view gets a fresh adapter over the rebuilt list on every load.
          StatusAdapter adapter = new StatusAdapter(getContext(),statuses);
          binding.statusList.setAdapter(adapter);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for request 101 are handled, and a cancelled picker (not RESULT_OK) does
    // nothing.
    if (requestCode == this.requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        Uri treeUri = data.getData();
        // A tree whose URI lacks .Statuses is rejected through StatusStorage.showError, and
        // nothing is stored.
        if(treeUri.toString().contains(".Statuses")){
            try {
                int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                // Persisting the read grant keeps access to the tree after a restart. A failure is
                // only logged, and the URI is still stored.
                requireActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
          Context context = getContext();
          String treeUriString = treeUri.toString();
          // Creates the preferences on first use before storing the URI under wa_tree_uri.
          if (AppPrefs.prefs == null) {
              AppPrefs.prefs = context.getApplicationContext().getSharedPreferences("stat_data", Context.MODE_PRIVATE);
          }
          AppPrefs.prefs.edit().putString("wa_tree_uri", treeUriString).apply();
          // Kind 0 makes the task load images into this fragment.
          statusTask = new StatusLoadTask(0, this);
          statusTask.execute(new Void[0]);
      } 
          else {
          StatusStorage.showError(getContext());
      }
      }
    }
  }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        
        binding = (StatusBinding) DataBindingUtil.inflate(inflater, R.layout.sta_photos, container, false);
        
        statuses = new ArrayList<>();
        // API 29 and up uses the folder picker, so the permission button is hidden. Older levels
        // hide the folder button, rely on storage permissions, and load at once if those are
        // already granted.
        if (Build.VERSION.SDK_INT >= 29) {
            binding.permissionButton.setVisibility(View.GONE);
            binding.swipeRefresh.setOnRefreshListener(new ImageRefreshListener(this, 0));
            binding.folderButton.setOnClickListener(new ImageClickListener(this, 0));
        } else {
            binding.folderButton.setVisibility(View.GONE);
            binding.permissionButton.setOnClickListener(new ImageClickListener(this, 1));
            if (hasStoragePermission()){
                loadStatuses();
            } else { 
                PermissionUtils.requestPermissions(getContext(), new String[]{
                                                           "android.permission.READ_EXTERNAL_STORAGE",
                                                           "android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
            }
            binding.swipeRefresh.setOnRefreshListener(new ImageRefreshListener(this, 1));
        }
        return binding.root;
    }
    
    @Override
    public final void onDestroy() {
        called = true;
        
        // After cancel, AsyncTask runs onCancelled instead of onPostExecute, so the result is not
        // delivered to a destroyed fragment.
        if(statusTask!=null){
            statusTask.cancel(true);
        }
    }
    
    @Override
    public final void onResume() {
        called = true;
        
        // Each resume reloads from the stored tree when one exists; with none stored, the list is
        // left as it is.
        if(!AppPrefs.getTreeUri(getContext()).equals("")){
            statusTask = new StatusLoadTask(0, this);
        	statusTask.execute(new Void[0]);
      }
    }
    
}

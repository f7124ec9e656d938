/*
 * Shows a list of FileData entries in a RecyclerView and tracks how many are selected. Tapping a
 * row's check icon toggles that entry's selection in the shared list, updates the icon and reports
 * the new count to the listener; tapping the row body reports its position as an item click. A
 * listener must be set before rows are created, because each view holder captures it then and
 * toggling calls it directly. Selection stops at maxSelection and refuses files over 100 MB.
 */
package com.dorlarix.basic.filepicker.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorlarix.basic.R;
import com.dorlarix.basic.filepicker.utils.FileTypeUtils;
import com.dorlarix.basic.utils.UiUtil;

import java.util.List;

class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.DirectoryViewHolder> {
  private final List<FileData> files;
  private final int maxSelection;
  /**
   * Running count of selected entries, seeded from the list and kept in step by toggleSelection.
   */
  private int selectedCount;

  private OnItemClickListener itemClickListener;

  DirectoryAdapter(List<FileData> files, int maxSelection) {
    this.files = files;
    this.maxSelection = maxSelection;
    this.selectedCount = countSelected();
  }

  private int countSelected() {
    int selectedCount = 0;
    for (int i = 0, filesSize = files.size(); i < filesSize; i++) {
      if (files.get(i).isSelected()) {
        selectedCount++;
      }
    }
    return selectedCount;
  }

  private void toggleSelection(DirectoryViewHolder holder, final View clickView) {
    // The position is read at click time, so the right entry is toggled even after the list
    // shifts.
    int position = holder.getAdapterPosition();
    FileData temp = files.get(position);
    if (temp.isSelected()) {
      temp.setSelected(false);
      DirectoryViewHolder.setCheckState(holder, false);
      selectedCount--;
      itemClickListener.onSelectionChanged(false, position, selectedCount);
    } else {
      // At the cap, a new selection is ignored without notice, but deselecting still works.
      if (selectedCount == maxSelection) return;
      // Single files larger than 100 MB cannot be selected
      if (temp.getFile().isFile() && temp.getSize() > 100 * 1024 * 1024) {
        // The limit is 100 * 1024 * 1024 = 104857600 bytes, so a 150 MB file shows a toast and
        // stays unselected; directories skip this check.
        UiUtil.instance.showToastMessage(UiUtil.instance.getFormattedString(R.string.single_file_too_long, "100"), 0);
        return;
      }

      temp.setSelected(true);
      DirectoryViewHolder.setCheckState(holder, true);
      selectedCount++;
      itemClickListener.onSelectionChanged(true, position, selectedCount);
    }
  }

  @Override
  public void onBindViewHolder(final DirectoryViewHolder holder, final int position) {
    holder.bind(files.get(position));
    // The click listener is replaced on every bind, so a recycled holder toggles through this
    // adapter.
    DirectoryViewHolder.getCheckBox(holder).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleSelection(holder, v);
      }
    });
  }

  @Override
  @NonNull
  public DirectoryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
    // The holder keeps the listener set at this moment; setting another one later reaches only
    // holders created after that.
    return new DirectoryViewHolder(view, itemClickListener);
  }

  FileData getItem(int position) {
    return files.get(position);
  }

  @Override
  public int getItemCount() {
    return files.size();
  }

  void setOnItemClickListener(final OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  static class DirectoryViewHolder extends RecyclerView.ViewHolder {
    private ImageView image;
    private TextView title;
    private TextView subtitle;
    private AppCompatImageView checkBox;

    DirectoryViewHolder(View view, final OnItemClickListener listener) {
      super(view);
      this.checkBox = view.findViewById(R.id.checkbox);
      this.image = view.findViewById(R.id.item_file_image);
      this.title = view.findViewById(R.id.item_file_title);
      this.subtitle = view.findViewById(R.id.item_file_subtitle);
      // Clicks on the row body go to onItemClick, apart from the check icon handled in
      // onBindViewHolder.
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dispatchClick(listener, v);
        }
      });
    }

    private void updateCheckState(boolean selected) {
      checkBox.setSelected(selected);
      if (selected) {
        checkBox.setBackgroundResource(R.mipmap.btn_add_seleted);
      } else {
        checkBox.setBackgroundResource(R.mipmap.btn_add_selete);
      }
    }

    public void bind(FileData file) {
      FileTypeUtils.FileType type = FileTypeUtils.getFileType(file.getFile());

      // Directories cannot be selected from the row, so their check icon is removed from the
      // layout.
      if (FileTypeUtils.FileType.DIRECTORY == type) {
        checkBox.setVisibility(View.GONE);
      } else {
        checkBox.setVisibility(View.VISIBLE);
      }

      // Images and videos load a thumbnail from the file through Glide, showing the type's
      // placeholder while loading or on failure; other types get a fixed icon.
      if (FileTypeUtils.FileType.IMAGE == type) {
        Glide.with(image)
            .load(file.getFile())
            .placeholder(R.mipmap.file_pic)
            .error(R.mipmap.file_pic)
            .into(image);
      } else if (FileTypeUtils.FileType.VIDEO == type) {
        Glide.with(image)
            .load(file.getFile())
            .placeholder(R.mipmap.file_video)
            .error(R.mipmap.file_video)
            .into(image);
      } else {
        image.setImageResource(type.getIcon());
      }

      updateCheckState(file.isSelected());
      // A regular entry with a positive size and size text shows its description and size joined
      // by four spaces; directories and empty files show only the description.
      if (FileTypeUtils.FileType.DIRECTORY!= type && file.getSize() > 0 && !TextUtils.isEmpty(file.getSizeText())) {
        subtitle.setText(String.format("%s    %s", UiUtil.INSTANCE.getString2(type.getDescription()), file.getSizeText()));
      } else {
        subtitle.setText(type.getDescription());
      }

      title.setText(file.getFile().getName());
    }

    static AppCompatImageView getCheckBox(DirectoryViewHolder holder) {
      return holder.checkBox;
    }

    static void setCheckState(DirectoryViewHolder holder, boolean selected) {
      holder.updateCheckState(selected);
    }

    private void dispatchClick(OnItemClickListener listener, final View v) {
      // Reports the holder's current adapter position rather than the one it had when bound.
      listener.onItemClick(v, getAdapterPosition());
    }
  }
}

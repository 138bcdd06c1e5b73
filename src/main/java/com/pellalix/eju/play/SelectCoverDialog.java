/*
 * Shows a list of pictures with single selection so one can be picked as a cover. setPictures
 * opens the dialog and binds the list, and the adapter tracks the chosen row. A button listener
 * can read that choice through getSelectedCover.
 */
package com.pellalix.eju.play;

import com.pellalix.eju.R;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ViewDialog;

import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.dialog.AlertDialog;
import com.pellalix.eju.entity.PictureEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class SelectCoverDialog extends AlertDialog {

	/**
	 * Starts with -1 as its selected position.
	 */
	@NonNull public final PictureAdapter pictureAdapter = new PictureAdapter(-1);

	public SelectCoverDialog(@NonNull Context context) {
		// dialog theme resource
		super(context, R.style.Theme_Eju_publish_dialog);
	}

	@Nullable
	public PictureEntity getSelectedCover() {
		return pictureAdapter.getSelectedItem();
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_select_cover;
	}

	@Override
	public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog alertDialog) {
		final View positiveButton = findViewById(android.R.id.button1);
		// With a listener set, closing the dialog is left to it; without one, the button only
		// dismisses.
		positiveButton.setOnClickListener(v -> {
			ViewDialog.ButtonClickListener listener = SelectCoverDialog.this.listener;
			if (listener != null)
				listener.onButtonClick(getSelf(), android.R.id.button1);
			else
				dismiss();
		});
	}

	@NonNull
	@Override
	public SelectCoverDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
		super.setListener(listener);
		return this;
	}

	public void setPictures(@NonNull List<PictureEntity> pictures) {
		// The dialog is shown first, then the list view is looked up in its content and given the
		// adapter; each call replaces the data.
		super.show();
		RecyclerView lvPictures = findViewById(android.R.id.list);
		// A click moves the selection to the clicked row's adapter position.
		pictureAdapter.setOnItemClickListener((adapter, holder, data) -> {
			PictureEntity entity = pictureAdapter.setSelectedPosition(holder.getAdapterPosition());
		});

		pictureAdapter.setData(pictures);
		lvPictures.setAdapter(pictureAdapter);
	}

	public static class PictureAdapter extends SelectSingleAdapter<PictureEntity> {

		public PictureAdapter(int position) {
			super(position);
		}

		@Override
		public int getLayoutId(int viewType) {
			return R.layout.dialog_select_cover_2;
		}

		@Override
		public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
			PictureEntity item = getItem(position);
			ImageView ivCover = (ImageView) holder.findView(android.R.id.icon);
			CheckBox checkBox = (CheckBox) holder.findView(android.R.id.selectedIcon);
			GlideEngine.getInstance().loadImage(holder.getContext(), item.url, ivCover);
			// The checkbox is set from the selection on every bind, so rebinding after a change
			// refreshes it.
			checkBox.setChecked(isSelected(position));
			holder.itemView.setOnClickListener(holder);
		}
	}

}

/*
 * Fragment showing one directory of the file picker, built by FilePickerActivity with the path and
 * filter in its arguments. initData reads them and then submits a TaskRunner built from this
 * fragment to the shared TaskExecutor. initView binds the list and empty views from
 * R.layout.fragment_directory.
 */
package com.vallavik.core.folderpicker.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.filter.CompositeFileFilter;
import folderpicker.FilePickerListener;
import app.folderpicker.StoragePaths;
import app.overlay.TaskRunner;

import com.vallavik.core.common.base.fragment.BaseFragment;

import executor.TaskExecutor;

import videodownloader.instagram.videosaver.R;

public class DirectoryFragment extends BaseFragment {

    /**
     * Starts at the external storage root, then is overwritten by the argument in initData.
     */
    public String currentPath = StoragePaths.externalRoot;
    public CompositeFileFilter fileFilter;
    public EmptyRecyclerView recyclerView;
    public View emptyView;
    public FilePickerListener pickerListener;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host activity must implement FilePickerListener, otherwise this cast throws.
        pickerListener = (FilePickerListener) activity;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        pickerListener = null;
    }



    @Override
    public final int getLayoutId() {
        return R.layout.fragment_directory;
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        // These keys must match the ones FilePickerActivity writes into the arguments.
        currentPath = getArguments().getString("SNED_PICKER_FILE_PATH");
        fileFilter = (CompositeFileFilter) getArguments().getSerializable("SNED_PICKER_FILTER");
        int executorState = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(new TaskRunner(27, this));
    }

    @Override
    public final void initView() {
        // The layout must declare this view as an EmptyRecyclerView for the cast to succeed.
        recyclerView = (EmptyRecyclerView) findChildView(R.id.directory_recycler_view);
        emptyView = findChildView(R.id.directory_empty_view);

    }
}

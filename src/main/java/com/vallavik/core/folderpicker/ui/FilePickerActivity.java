/*
 * Folder picker screen that keeps one DirectoryFragment on the back stack for each level between
 * startPath and currentPath. initData resolves the filter and both paths from saved state or
 * intent extras. It then pushes fragments for each parent, pushes the current directory and sets
 * up the horizontal navigation list. Back handling pops one level at a time until startPath is
 * reached, then finishes with RESULT_CANCELED. Both paths are saved so that a recreated activity
 * rebuilds the same stack.
 */
package com.vallavik.core.folderpicker.ui;

import app.listener.BaseAppActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.RecentSubAdapter;
import app.filter.CompositeFileFilter;
import app.filter.PatternFileFilter;
import app.folderpicker.FilePickerClickListener;
import folderpicker.FilePickerListener;
import app.folderpicker.StoragePaths;
import app.overlay.TaskRunner;
import app.ui.callbacks.MultiCallback;

import executor.TaskExecutor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import paths.PathUtils;

import videodownloader.instagram.videosaver.R;

public class FilePickerActivity extends BaseAppActivity implements FilePickerListener {

    public static final int RESULT_CANCELED = 0;

    public Toolbar toolbar;
    public String startPath;
    public CharSequence title;
    public String currentPath;
    public CompositeFileFilter fileFilter;


    public RecentSubAdapter navigationAdapter;
    public RecyclerView navigationRecycler;
    public TextView okButton;

    {
        // Both paths default to the external storage root until initData replaces them.
        currentPath = startPath = StoragePaths.externalRoot;
    }

    @Override
    public final void onAfterInit() {
        toolbar = findViewById(videodownloader.instagram.videosaver.R.id.toolbar);
        navigationRecycler = findViewById(R.id.rv_folder_naviagtion);
        okButton = findViewById(R.id.tv_ok);
    }


    /**
     * Acts as back handling and always returns true. Example: start /sdcard, current /sdcard/a/b
     * pops one fragment, moves to /sdcard/a and drops the last navigation item; at /sdcard it
     * cancels and finishes.
     */
    @Override
    public final boolean isStartupActivity() {
        FragmentManager fm = getSupportFragmentManager();
        if(!currentPath.equals(startPath)) {
            fm.popBackStack();
            currentPath = PathUtils.getParent(currentPath);
            navigationAdapter.removeAt(navigationAdapter.getItemCount() - 1);
            return true;
        }

        setResult(RESULT_CANCELED);

        finish();
        return true;
    }


    @Override
    public final void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Read back in initData, where saved paths take precedence over intent extras.
        savedInstanceState.putString("SNED_PICKER_STATE_CURRENT_PATH", currentPath);
        savedInstanceState.putString("SNED_PICKER_STATE_START_PATH", startPath);
    }

    /**
     * Collects every ancestor from currentPath's parent up to and including startPath, then
     * reverses the list so the outermost is pushed first. Example: start /s, current /s/a/b gives
     * [/s/a, /s], reversed to [/s, /s/a]. The loop stops only on reaching startPath, so
     * currentPath must be startPath or lie beneath it.
     */
    public final void addParentDirectories() {
        String parentPath = currentPath;
        final List<String> parents = new ArrayList<>();

        while(!parentPath.equals(startPath)) {
            parentPath = PathUtils.getParent(parentPath);
            parents.add(parentPath);
        }

        Collections.reverse(parents);

        for (String parent : parents) {
            addDirectoryFragment(parent);
        }
    }

    /**
     * Each fragment replaces the container and joins the back stack, so popBackStack in back
     * handling reveals the parent directory.
     */
    public final void addDirectoryFragment(String path) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        DirectoryFragment directoryFragment = new DirectoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString("SNED_PICKER_FILE_PATH", path);
        arguments.putSerializable("SNED_PICKER_FILTER", fileFilter);
        directoryFragment.setArguments(arguments);
        transaction.replace(R.id.container, directoryFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Same transaction as addDirectoryFragment but for currentPath, so it must run after the
     * parents to end up on top.
     */
    public final void showCurrentDirectory() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        DirectoryFragment directoryFragment = new DirectoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString("SNED_PICKER_FILE_PATH", currentPath);
        arguments.putSerializable("SNED_PICKER_FILTER", fileFilter);
        directoryFragment.setArguments(arguments);
        transaction.replace(R.id.container, directoryFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public final void setupNavigation() {
        if(navigationAdapter == null) {
            navigationAdapter = new RecentSubAdapter(R.layout.item_dir_navigation, 3, null);
            // Orientation 0 is horizontal; the adapter is created once, and later calls only clear
            // its list.
            LinearLayoutManager layout = new LinearLayoutManager(this, 0, false);
            navigationRecycler.setLayoutManager(layout);
            navigationRecycler.setAdapter(navigationAdapter);
        }else {
            navigationAdapter.setList(null);
        }

        int executorState = TaskExecutor.poolSize;
        TaskExecutor.instance.execute(new TaskRunner(28, this));


    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        if(getIntent().hasExtra("SNED_PICKER_FILTER")) {
            Serializable serializable = getIntent().getSerializableExtra("SNED_PICKER_FILTER");
            // A bare Pattern is wrapped as the single filter of a new CompositeFileFilter; any
            // other non-null type must already be a CompositeFileFilter or the cast throws.
            if(serializable instanceof Pattern) {
                final ArrayList filters = new ArrayList<>();
                final Pattern pattern = (Pattern) serializable;
                final PatternFileFilter patternFilter = new PatternFileFilter();
                patternFilter.pattern = pattern;
                filters.add(patternFilter);

                final CompositeFileFilter compositeFilter = new CompositeFileFilter();
                compositeFilter.filters = filters;
                fileFilter = compositeFilter;
            } else {
                fileFilter = (CompositeFileFilter) serializable;
            }
        }

        if(savedInstanceState != null) {
            startPath = savedInstanceState.getString("SNED_PICKER_STATE_START_PATH");
            currentPath = savedInstanceState.getString("SNED_PICKER_STATE_CURRENT_PATH");
        } else {
            if(getIntent().hasExtra("SNED_PICKER_START_PATH")){
                // A start path sets both paths, so browsing begins at the start unless a valid
                // current path follows.
                currentPath = startPath = getIntent().getStringExtra("SNED_PICKER_START_PATH");
            }

            if(getIntent().hasExtra("SNED_PICKER_CURRENT_PATH")) {
                final String requestedPath = getIntent().getStringExtra("SNED_PICKER_CURRENT_PATH");
                // A requested path is accepted only if it is startPath or lies under it; otherwise
                // browsing starts at startPath.
                if(requestedPath.equals(startPath) || requestedPath.startsWith(
                        startPath.endsWith("/") ? startPath : startPath + "/")) {
                    currentPath = requestedPath;
                }
            }
        }

        if(getIntent().hasExtra("SNED_PICKER_TITLE")) {
            title = getIntent().getCharSequenceExtra("SNED_PICKER_TITLE");
        }
        // The toolbar keeps its layout title when no non-empty title arrives.
        if(!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        addParentDirectories();

        showCurrentDirectory();

        // Runs last and creates navigationAdapter, which setupListeners dereferences, so it must
        // run before that.
        setupNavigation();

    }

    @Override
    public final void setupListeners() {
        navigationAdapter.onItemClickListener = new MultiCallback(14, this);

        okButton.setOnClickListener(new FilePickerClickListener(this,0));
        toolbar.setNavigationOnClickListener(new FilePickerClickListener(this,1));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_file_picker;
    }
}

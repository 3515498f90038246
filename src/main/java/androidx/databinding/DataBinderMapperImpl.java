/*
 * Answers each DataBindingUtil lookup by asking a list of mappers in turn and returning the first
 * answer that is not null or not 0. The constructor fills that list once, depth first: a mapper is
 * added, then each of its dependencies with their own dependencies after them. All four lookups
 * walk the same list in the same order, so an earlier mapper's answer always wins.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's root mapper, which DataBindingUtil asks: the app's own mapper, then each mapper that
 * one depends on, answer in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Query order; only the constructor fills it, and every lookup reads it.
   */
  private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();

  DataBinderMapperImpl() {
    addMapper(new it.brimeren.nextcloud.tables.DataBinderMapperImpl());
  }

  private void addMapper(DataBinderMapper mapper) {
    mMappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addMapper(dependency);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      final ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      final ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mMappers) {
      final int result = mapper.getLayoutId(tag);
      // 0 means this mapper knows no layout for the tag, so the search goes on; 0 is also the
      // result when no mapper knows it.
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mMappers) {
      final String result = mapper.convertBrIdToString(id);
      if (result != null) {
        return result;
      }
    }
    return null;
  }
}

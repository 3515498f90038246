/*
 * Numeric ids under which the layouts' binding variables, manager and vm among them, are set.
 */
package it.brimeren.nextcloud.tables;

/**
 * Ids of the data-binding variables, numbered as DataBinderMapperImpl's InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int manager = 1;

  public static final int vm = 2;
}

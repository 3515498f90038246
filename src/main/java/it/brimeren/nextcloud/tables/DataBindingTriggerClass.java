package it.brimeren.nextcloud.tables;

// Use this class to trigger a generation of the binding DataBinderMapperImpl class
// You don't need to actually import this class, it just needs to be available in the
// package that is referenced in your gradle's dataBinding extension.
public class DataBindingTriggerClass {
}

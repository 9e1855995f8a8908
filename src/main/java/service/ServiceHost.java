package service;

/** Hosts a bound service connection. */
public class ServiceHost {}

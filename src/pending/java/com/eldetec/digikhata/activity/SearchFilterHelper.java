package com.eldetec.digikhata.activity;

public class SearchFilterHelper {
}

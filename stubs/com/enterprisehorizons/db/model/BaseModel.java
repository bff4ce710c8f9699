// Stand-in for the Magma platform's persistence, which can't be had here: keeps the models in memory.
package com.enterprisehorizons.db.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseModel
{
  private static final Map<Class<?>, List<BaseModel>> store = new ConcurrentHashMap<Class<?>, List<BaseModel>>();

  public void create()
  {
    store.computeIfAbsent(getClass(), c -> new CopyOnWriteArrayList<BaseModel>()).add(this);
  }

  public List<BaseModel> retrieveAll()
  {
    return new ArrayList<BaseModel>(store.getOrDefault(getClass(), new ArrayList<BaseModel>()));
  }
}

package cn.jiguang.verifysdk.cache2;

import android.text.TextUtils;

import cn.jiguang.verifysdk.auth2.AuthRegistry;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.verifysdk.names.NameCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyConfig {

	public int mode;

	public long firstTimeout = 600 * 1000;

	public long thirdTimeout = 600 * 1000;

	public long secondTimeout = 600 * 1000;

	public NetworkGroupConfig networkGroup = new NetworkGroupConfig();

	public SimGroupConfig simGroup = new SimGroupConfig();

	public LimitConfig limits = new LimitConfig();

	/**
	 * 根据允许的名称过滤候选列表，权重处理见 filterWeighted
	 */
	public static List<CandidateItem> filterByNames(Set<String> names, List<CandidateItem> items) {
    return filterWeighted(names, items);
}

	/**
	 * 对候选项按优先级降序排序
	 */
	public static void sortCandidates(List<CandidateItem> items) {
    sortByPriority(items);
}

	/**
	 * 解析JSON配置字符串为 VerifyConfig
	 * @param jsonString 配置JSON字符串
	 * @return 解析出的配置对象；解析失败抛异常由调用方处理
	 * @throws JSONException 非法 JSON
	 */
	public static VerifyConfig parse(String jsonString) throws JSONException {
		Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+jsonString);
		
		JSONObject jsonObject = new JSONObject(jsonString);
		VerifyConfig config = new VerifyConfig();
		
		JSONObject networkGroupJson = jsonObject.optJSONObject(app.core.StringDecoder.decode(""));
		if(networkGroupJson!=null && config.networkGroup!=null) {
			String[] cacheNames = NameCache.getNetworkNames(new String[0]);
			parseItems(app.core.StringDecoder.decode(""), networkGroupJson, config.networkGroup.allPrimary, cacheNames);
			parseItems(app.core.StringDecoder.decode(""), networkGroupJson, config.networkGroup.allSecondary, cacheNames);
			parseItems(app.core.StringDecoder.decode(""), networkGroupJson, config.networkGroup.allTertiary, cacheNames);
			config.networkGroup.filterItems(AuthRegistry.getAllowedNumbers());
			config.networkGroup.sortItems();
			config.networkGroup.version = networkGroupJson.optInt(app.core.StringDecoder.decode(""));
		}

		JSONObject simGroupJson = jsonObject.optJSONObject(app.core.StringDecoder.decode(""));
		if(simGroupJson!=null && config.simGroup!=null) {
			String[] cacheNames = NameCache.getSimNames(new String[0]);
			parseItems(app.core.StringDecoder.decode(""), simGroupJson, config.simGroup.allPrimary, cacheNames);
			parseItems(app.core.StringDecoder.decode(""), simGroupJson, config.simGroup.allSecondary, cacheNames);
			parseItems(app.core.StringDecoder.decode(""), simGroupJson, config.simGroup.allTertiary, cacheNames);
			config.simGroup.filterItems(AuthRegistry.getAllowedNumbers());
			config.simGroup.sortItems();
			config.simGroup.version = simGroupJson.optInt(app.core.StringDecoder.decode(""));
		}

		config.mode = jsonObject.optInt(app.core.StringDecoder.decode(""), 1);
		
		JSONObject timeoutsJson = jsonObject.optJSONObject(app.core.StringDecoder.decode(""));
		if(timeoutsJson!=null) {
			long firstTimeout = timeoutsJson.optLong(app.core.StringDecoder.decode(""));
			long secondTimeout = timeoutsJson.optLong(app.core.StringDecoder.decode(""));
			long thirdTimeout = timeoutsJson.optLong(app.core.StringDecoder.decode(""));
			if(firstTimeout>0) {
                config.firstTimeout = firstTimeout;
            }
			if(secondTimeout>0) {
                config.secondTimeout = secondTimeout;
            }
			if(thirdTimeout>0) {
                config.thirdTimeout = thirdTimeout;
            }
		}
		
		JSONObject limitsJson = jsonObject.optJSONObject(app.core.StringDecoder.decode(""));
		if(limitsJson!=null && config.limits!=null) {
			config.limits.timeLimit = limitsJson.optInt(app.core.StringDecoder.decode(""));
			config.limits.primaryLimit = limitsJson.optInt(app.core.StringDecoder.decode(""));
			config.limits.secondaryLimit = limitsJson.optInt(app.core.StringDecoder.decode(""));
			config.limits.tertiaryLimit = limitsJson.optInt(app.core.StringDecoder.decode(""));
			config.limits.fallbackLimit = limitsJson.optInt(app.core.StringDecoder.decode(""));
		}
		
		Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + config.toString());
		return config;
	}

	/**
	 * 解析候选列表（primary/secondary/tertiary 通用方法）
	 * 校验字段非空且不等于占位值，名称出现在 nameCache 中的项标记为 selected
	 */
	public static void parseItems(String key, JSONObject jsonObject, List<CandidateItem> items,String[] nameCache) {
		JSONArray priArray = jsonObject.optJSONArray(key);
		if(priArray!=null) {
			for(int i=0;i<priArray.length();++i) {
				JSONObject priJsonobj = priArray.optJSONObject(i);
				if(priJsonobj!=null) {
					String priName = priJsonobj.optString(app.core.StringDecoder.decode(""), null);
					String priType = priJsonobj.optString(app.core.StringDecoder.decode(""), null);
					String priKey = priJsonobj.optString(app.core.StringDecoder.decode(""), null);
					int secondaryPriority = priJsonobj.optInt(app.core.StringDecoder.decode(""), 0);
					int secondaryWeight = priJsonobj.optInt(app.core.StringDecoder.decode(""), 0);
					if(priName!=null && priType!=null && priKey!=null && !app.core.StringDecoder.decode("").equals(priName) && !app.core.StringDecoder.decode("").equals(priType) && !app.core.StringDecoder.decode("").equals(priKey) && !"".equals(priName.trim()) && !"".equals(priType.trim()) && !"".equals(priKey.trim())) {
						CandidateItem secondaryCandidate = new CandidateItem();
						secondaryCandidate.name = priName;
						secondaryCandidate.value = priType;
						secondaryCandidate.key = priKey;
						secondaryCandidate.priority = secondaryPriority;
						secondaryCandidate.weight = secondaryWeight;
						for (String cacheItem : nameCache) {
							if (secondaryCandidate.name.equals(cacheItem)) {
								secondaryCandidate.selected = true;
							}
						}
						items.add(secondaryCandidate);
					}else {
						Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+priJsonobj);
						Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+priName);
						Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+priType);
						Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+priKey);
						Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+secondaryPriority);
						Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+secondaryWeight);
					}
				}
			}
		}
	}

	/**
	 * 检查指定分组的候选项是否都缺少 value 或 key；分组为空或类型未知时返回 true
	 */
	public boolean checkValid(String type) {
		if(app.core.StringDecoder.decode("").equals(type)) {
			if(networkGroup!=null) {
				boolean fldA = networkGroup.allListsIncomplete();
				Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+networkGroup+app.core.StringDecoder.decode("")+fldA);
				return fldA;
			}
			return true;
		}else if(app.core.StringDecoder.decode("").equals(type)) {
			if(simGroup!=null) {
				boolean fldB = simGroup.allListsIncomplete();
				Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+simGroup+app.core.StringDecoder.decode("")+fldB);
				return fldB;
			}
		}
		return true;
	}

	/**
	 * 是否存在至少一个候选项（按组类型判断）
	 */
	public boolean hasItemsFor(String type) {
		boolean a = false;
		if(app.core.StringDecoder.decode("").equals(type)) {
			a = NetworkGroupConfig.getSecondaryItems(networkGroup).size()>0 || NetworkGroupConfig.getPrimaryItems(networkGroup).size()>0 || NetworkGroupConfig.getTertiaryItems(networkGroup).size()>0;
		}else if(app.core.StringDecoder.decode("").equals(type)) {
			a = SimGroupConfig.getSecondaryItems(simGroup).size()>0 || SimGroupConfig.getPrimaryItems(simGroup).size()>0 || SimGroupConfig.getTertiaryItems(simGroup).size()>0;
		}
		return a;
	}

	/**
	 * 包含所有分组、限制与超时信息
	 */
	@Override
	public String toString() {
		return app.core.StringDecoder.decode("")
				+ networkGroup
				+ app.core.StringDecoder.decode("")
				+ simGroup
				+ app.core.StringDecoder.decode("")
				+ limits
				+ app.core.StringDecoder.decode("")
				+ firstTimeout
				+ app.core.StringDecoder.decode("")
				+ thirdTimeout
				+ app.core.StringDecoder.decode("")
				+ secondTimeout
				+ app.core.StringDecoder.decode("")
				+ mode
				+ "}";
	}

	/**
	 * 根据优先级降序排序（priority 越大越靠前）
	 */
	public static Comparator<CandidateItem> priorityComparator = new Comparator<VerifyConfig.CandidateItem>() {
		@Override
		public int compare(CandidateItem p1, CandidateItem p2) {
			return p2.priority - p1.priority;
		}
	};

	/**
	 * 网络认证相关候选集合
	 */
	public class NetworkGroupConfig {

		public List<CandidateItem> allPrimary = new ArrayList<CandidateItem>(1);

		public List<CandidateItem> allSecondary = new ArrayList<CandidateItem>(2);

		public List<CandidateItem> allTertiary = new ArrayList<CandidateItem>(1);

		public List<CandidateItem> primaryItems = new ArrayList<CandidateItem>(1);

		public List<CandidateItem> secondaryItems = new ArrayList<CandidateItem>(2);

		public List<CandidateItem> tertiaryItems = new ArrayList<CandidateItem>(1);

		public int version;

		public String primaryValue;
		public String primaryKey;

		public String secondaryValue;
		public String secondaryKey;

		public static List<CandidateItem> getSecondaryItems(NetworkGroupConfig group) {
			return group.secondaryItems;
		}

		public static List<CandidateItem> getPrimaryItems(NetworkGroupConfig group) {
			return group.primaryItems;
		}

		public static List<CandidateItem> getTertiaryItems(NetworkGroupConfig group) {
			return group.tertiaryItems;
		}

		public CandidateItem pickItem(boolean isFallback) {
			CandidateItem selectOne = pickOne(secondaryItems,isFallback);
			Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+selectOne);
			return selectOne;
		}

		/**
		 * 标记某个名字已使用（用于 selected=true 及缓存记录）
		 */
		public void markUsed(String name) {
			CandidateItem item = lookupByName(name,secondaryItems);
			if(item==null) {
                item = lookupByName(name,tertiaryItems);
            }
			if(item==null) {
                item = lookupByName(name,primaryItems);
            }
			if(item!=null) {
				item.selected = true;
				NameCache.addNetworkName(item.name);
			}
		}

		/**
		 * 过滤候选，只保留名称在允许集合中的项，并从 primary/tertiary 中取出特定名称项的 value/key
		 */
		public void filterItems(Set<String> allowedNumber) {
			primaryItems = filterByNames(allowedNumber,allPrimary);
			secondaryItems = filterByNames(allowedNumber,allSecondary);
			tertiaryItems = filterByNames(allowedNumber,allTertiary);

			for (CandidateItem tmp : primaryItems) {
				if (app.core.StringDecoder.decode("").equals(tmp.name)) {
					primaryValue = tmp.value;
					primaryKey = tmp.key;
				}
			}

			for (CandidateItem tmp : tertiaryItems) {
				if (app.core.StringDecoder.decode("").equals(tmp.name)) {
					secondaryValue = tmp.value;
					secondaryKey = tmp.key;
				}
			}
		}

		public boolean allListsIncomplete() {
			boolean a = isAllIncomplete(primaryItems);
			boolean b = isAllIncomplete(secondaryItems);
			boolean c = isAllIncomplete(tertiaryItems);
			return a && b && c;
		}

		/**
		 * 对三组候选按 priority 降序排序
		 */
		public void sortItems() {
			sortCandidates(primaryItems);
			sortCandidates(secondaryItems);
			sortCandidates(tertiaryItems);
		}

		@Override
		public String toString() {
			return app.core.StringDecoder.decode("")
					+ Arrays.toString(allPrimary.toArray())
					+ app.core.StringDecoder.decode("")
					+ Arrays.toString(allSecondary.toArray())
					+ app.core.StringDecoder.decode("")
					+ Arrays.toString(allTertiary.toArray())
					+ app.core.StringDecoder.decode("")
					+ Arrays.toString(primaryItems.toArray())
					+ app.core.StringDecoder.decode("")
					+ Arrays.toString(secondaryItems.toArray())
					+ app.core.StringDecoder.decode("")
					+ Arrays.toString(tertiaryItems.toArray())
					+ app.core.StringDecoder.decode("")
					+ version
					+ "}";
		}

	}

	/**
	 * 运营商认证分组，按名称查找时仅使用 secondary 候选
	 */
	public static class SimGroupConfig {

		public List<CandidateItem> allPrimary = new ArrayList<CandidateItem>(1);

		public List<CandidateItem> allSecondary = new ArrayList<CandidateItem>(2);

		public List<CandidateItem> allTertiary = new ArrayList<CandidateItem>(1);

		public List<CandidateItem> primaryItems = new ArrayList<CandidateItem>(1);

		public List<CandidateItem> secondaryItems = new ArrayList<CandidateItem>(2);

		public List<CandidateItem> tertiaryItems = new ArrayList<CandidateItem>(1);

		public int version;

		public String primaryValue;
		public String primaryKey;

		public String secondaryValue;
		public String secondaryKey;

		public static List<CandidateItem> getSecondaryItems(SimGroupConfig group) {
			return group.secondaryItems;
		}

		public static List<CandidateItem> getPrimaryItems(SimGroupConfig group) {
			return group.primaryItems;
		}

		public static List<CandidateItem> getTertiaryItems(SimGroupConfig group) {
			return group.tertiaryItems;
		}

		/**
		 * 查询指定名称的 secondary 项；若名称为 null 则走选择策略
		 */
		private CandidateItem findInSecondary(String name,boolean isFallback) {
			if(name==null) {
                return pickOne(secondaryItems,isFallback);
            }
			for (CandidateItem item : secondaryItems) {
				if(name.equals(item.name)) {
                    return item;
                }
			}
			return null;
		}

		public CandidateItem findItem(String name,boolean isFallback) {
			CandidateItem findSimCandidateItem = findInSecondary(name,isFallback);
			Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")+findSimCandidateItem);
			return findSimCandidateItem;
		}

		public void markUsed(String name) {
			CandidateItem item = lookupByName(name,secondaryItems);
			if(item==null) {
                item = lookupByName(name,tertiaryItems);
            }
			if(item==null) {
                item = lookupByName(name,primaryItems);
            }

			if(item!=null) {
				item.selected = true;
				NameCache.addSimName(item.name);
			}
		}

		public void filterItems(Set<String> allowedNumber) {
			primaryItems = filterByNames(allowedNumber,allPrimary);
			secondaryItems = filterByNames(allowedNumber,allSecondary);
			tertiaryItems = filterByNames(allowedNumber,allTertiary);

			for (CandidateItem tmp : primaryItems) {
				if (app.core.StringDecoder.decode("").equals(tmp.name)) {
					primaryValue = tmp.value;
					primaryKey = tmp.key;
				}
			}

			for (CandidateItem tmp : tertiaryItems) {
				if (app.core.StringDecoder.decode("").equals(tmp.name)) {
					secondaryValue = tmp.value;
					secondaryKey = tmp.key;
				}
			}
		}

		public boolean allListsIncomplete() {
			boolean a = isAllIncomplete(primaryItems);
			boolean b = isAllIncomplete(secondaryItems);
			boolean c = isAllIncomplete(tertiaryItems);
			return a && b && c;
		}

		public void sortItems() {
			sortCandidates(primaryItems);
			sortCandidates(secondaryItems);
			sortCandidates(tertiaryItems);
		}

		@Override
		public String toString() {
			return app.core.StringDecoder.decode("")
					+ Arrays.toString(allPrimary.toArray())
					+ app.core.StringDecoder.decode("")
					+ Arrays.toString(allSecondary.toArray())
					+ app.core.StringDecoder.decode("")
					+ Arrays.toString(allTertiary.toArray())
					+ app.core.StringDecoder.decode("")
					+ Arrays.toString(primaryItems.toArray())
					+ app.core.StringDecoder.decode("")
					+ Arrays.toString(secondaryItems.toArray())
					+ app.core.StringDecoder.decode("")
					+ Arrays.toString(tertiaryItems.toArray())
					+ app.core.StringDecoder.decode("")
					+ version
					+ "}";
		}

	}

	/**
	 * 单个候选项结构
	 */
	public static class CandidateItem {

		public String name;
		public String value;
		public String key;
		public int priority;
		public int weight;
		public boolean selected = false;

		public static String TAG_PRIMARY = app.core.StringDecoder.decode("");
		public static String TAG_SECONDARY = app.core.StringDecoder.decode("");

		@Override
		public String toString() {
			return app.core.StringDecoder.decode("")
					+ name
					+ "'"
					+ app.core.StringDecoder.decode("")
					+ value
					+ "'"
					+ app.core.StringDecoder.decode("")
					+ key
					+ "'"
					+ app.core.StringDecoder.decode("")
					+ priority
					+ app.core.StringDecoder.decode("")
					+ weight
					+ app.core.StringDecoder.decode("")
					+ selected
					+ "}";
		}

	}

	/**
	 * 各类限制配置，默认值均为 1
	 */
	public class LimitConfig {

		public int primaryLimit = 1;
		public int secondaryLimit = 1;
		public int tertiaryLimit = 1;
		public int timeLimit = 1;
		public int fallbackLimit = 1;

	}

	/**
	 * 名称查找工具：将当前 items 集合中按 name 精确匹配
	 */
	public static CandidateItem lookupByName(String name,List<CandidateItem> items) {
    return findByName(name,items);
}

	/**
	 * 选择一个候选：先取未选中的最高优先级项，必要时回退到全部最高优先级项，再按权重随机
	 */
	public static CandidateItem pickOne(List<CandidateItem> items, boolean isFallback) {
    return selectOne(items,isFallback);
}

	/**
	 * 判断候选是否全部缺少 value 或 key
	 */
	public static boolean isAllIncomplete(List<CandidateItem> items) {
    return allIncomplete(items);
}

	/**
	 * 通过名称查找候选项
	 * @param name 名称
	 * @param items 候选列表
	 * @return 找到的候选项，未找到则返回null
	 */
	public static CandidateItem findByName(String name,List<CandidateItem> items) {
		if(TextUtils.isEmpty(name)) {
			return null;
		}
		for(int i=0;i<items.size();++i) {
			CandidateItem item = items.get(i);
        if (name.equals(item.name)) {
            return item;
        }
        }
        return null;

	}

	/**
	 * 选择一个候选项
	 * 1. 优先选择未使用的候选项
	 * 2. 如果所有候选项都已使用，根据 isFallback 决定是否重新选择顶级优先级
	 * 3. 如果没有可用的候选项，返回 null
	 * 4. 多个候选时按权重随机选择
	 */
	public static CandidateItem selectOne(List<CandidateItem> items, boolean isFallback) {
		int itemsSize = items.size();
        if (1 == itemsSize) {
            return items.get(0);
        }
        if (itemsSize <= 1) {
            return null;
        }
        List<CandidateItem> availableItems = collectAvailable(items);
        if (availableItems.size() == 0 && isFallback) {
            availableItems = collectTopTier(items);
        }

        if (availableItems.size() == 0) {
            return null;
        }
        if (availableItems.size() == 1) {
            return availableItems.get(0);
        }
        int weightSum = 0;
        for (CandidateItem topFldA : availableItems) {
            Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + topFldA);
            if (topFldA.weight > 0) {
                weightSum += topFldA.weight;
            }
        }

        int pivot = new Random().nextInt(weightSum) + 1;
        Logger.trace(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + pivot);
        int current = 0;
        for (CandidateItem topFldB : availableItems) {
            if (topFldB.weight > 0) {
                current += topFldB.weight;
            }
            if (pivot <= current) {
                return topFldB;
            }
        }
        return availableItems.get(0);
	}

	/**
	 * 检查是否所有候选项都缺少 value 或 key（空列表返回 true）
	 */
	public static boolean allIncomplete(List<CandidateItem> items) {
		for (CandidateItem tmp : items) {
			boolean tmpA = TextUtils.isEmpty(tmp.value);
			boolean tmpB = TextUtils.isEmpty(tmp.key);
			boolean tmpC = tmpA || tmpB;
			if (!tmpC) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 收集与第一个未选中项优先级相同的未选中候选项
	 * @param items 候选列表
	 * @return 收集到的候选项列表
	 */
	public static ArrayList<CandidateItem> collectAvailable(List<CandidateItem> items) {
		int sizeA = items.size();
		ArrayList<CandidateItem> availableCandidate = new ArrayList<CandidateItem>();
		for (int i = 0; i < sizeA; ++i) {
			CandidateItem itemA = items.get(i);
			if (!itemA.selected) {
				if (availableCandidate.size() != 0) {
					CandidateItem itemB = availableCandidate.get(0);
					if (itemB.priority != itemA.priority) {
						break;
					}
				}
				availableCandidate.add(itemA);
			}
		}
		return availableCandidate;
	}

	/**
	 * 清空名称缓存并重置所有 selected 标记，然后收集与第一项优先级相同的候选项
	 * @param items 候选列表
	 * @return 所有顶级优先级的候选项列表
	 */
	public static ArrayList<CandidateItem> collectTopTier(List<CandidateItem> items) {
		NameCache.clear();
		int sizeB = items.size();
		for(int i = 0; i < sizeB; ++i) {
        items.get(i).selected = false;
    }

		ArrayList<CandidateItem> topFldA = new ArrayList<CandidateItem>();
		for(int i=0;i<sizeB;++i) {
			CandidateItem over = items.get(i);
			if(topFldA.size()!=0) {
				CandidateItem topFldB = topFldA.get(0);
				if(topFldB.priority==over.priority) {
                    topFldA.add(over);
                }else {
                    break;
                }
			}else {
                topFldA.add(over);
            }
		}
		return topFldA;
	}

	/**
	 * 对候选项按 priority 降序排序
	 */
	public static void sortByPriority(List<CandidateItem> items) {
		Collections.sort(items, priorityComparator);
	}

	/**
	 * 根据允许的名称过滤候选列表：正权重之和为 0 时全部权重设为 1 并保留，否则只保留 weight > 0 的项
	 */
	public static List<CandidateItem> filterWeighted(Set<String> names, List<CandidateItem> items) {
	List<CandidateItem> tmpItems = new ArrayList<CandidateItem>();
	List<CandidateItem> remainingItems = new ArrayList<CandidateItem>();
	int sumWeight = 0;
	//过滤出被允许的候选项
	for (CandidateItem item : items) {
		if(names.contains(item.name)) {
			remainingItems.add(item);
			if(item.weight > 0) {
				sumWeight += item.weight;
			}
		}
	}
	//遍历剩余部分	
	Iterator<VerifyConfig.CandidateItem> iterator = remainingItems.iterator();

	//正权重之和为0 则全部设置为1 置入集合返回
	if(sumWeight == 0) {
		while (iterator.hasNext()) {
			VerifyConfig.CandidateItem over = (VerifyConfig.CandidateItem) iterator.next();
			over.weight = 1;
		}
		tmpItems.addAll(remainingItems);
	}else {
		while (iterator.hasNext()) {
		CandidateItem item = (CandidateItem) iterator.next();
			if(item.weight > 0) {
				tmpItems.add(item);
			}
		}
	}
	return tmpItems;
}
}

package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The store hierarchy paths: the stores (state {@value #STORES}: depotCode to its name
 * and phone, three seeded) and the links between them (state {@value #RELATIONS}: objects with id,
 * parentDepotCode, depotCode and status, 0 awaiting review, 1 bound, 2 pending). A store is found
 * by its code; a station asks a store to be its superior or to go below it (one superior a
 * station, never itself); the station's superior and the counts of its lower stores by status;
 * its lower stores; one linked store; a link asked for again (2: awaiting review), a lower store's
 * accepted (3: bound), left or let go (1, 4), as the store's detail page sends them. A store
 * found by its code comes with its name and phone, and again as the parent depot that the add
 * page shows and links: whether it goes above or below the station is the page's choice; an
 * unknown code is refused asking to check the store's code, as the SMS transfer page reads it.
 */
final class StoreRelationRoutes {

    static final String STORES = "stores";
    static final String RELATIONS = "storeRelations";

    private StoreRelationRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> stores = server.getState(STORES, ConcurrentHashMap::new);
        List<JsonObject> relations = server.getState(RELATIONS, CopyOnWriteArrayList::new);
        AtomicLong ids = new AtomicLong(1);
        stores.putIfAbsent("D0001", store("D0001", "驿站一号店", AccountRoutes.SEEDED_PHONE));
        stores.putIfAbsent("D0002", store("D0002", "驿站二号店", "13800000002"));
        stores.putIfAbsent("D0003", store("D0003", "驿站三号店", "13800000003"));

        server.route("/account/storeInfo", request -> {
            JsonObject store = stores.get(request.get("searchParam"));
            if (store == null) {
                return BackendServer.fail("DEPOT_ERROR", "门店不存在，请核实形象店编码");
            }
            JsonObject info = store.deepCopy();
            info.addProperty("parentDepotCode", store.get("depotCode").getAsString());
            info.addProperty("parentDepotName", store.get("depotName").getAsString());
            return BackendServer.ok(info);
        });
        server.route("/account/applySuperiorStore", request -> link(stores, relations, ids, request.get("parentDepotCode"), request.get("depotCode")));
        server.route("/account/addSubordinateStore", request -> link(stores, relations, ids, request.get("parentDepotCode"), request.get("depotCode")));
        server.route("/store/affiliation", request -> {
            String depot = request.get("depotCode");
            JsonObject result = new JsonObject();
            JsonObject superior = superiorOf(relations, depot);
            if (superior != null) {
                result.add("superiorStore", bean(stores, superior, superior.get("parentDepotCode").getAsString()));
            }
            int[] counts = new int[3];
            boolean any = false;
            for (JsonObject relation : relations) {
                if (relation.get("parentDepotCode").getAsString().equals(depot)) {
                    counts[relation.get("status").getAsInt()]++;
                    any = true;
                }
            }
            if (any) {
                JsonObject lower = new JsonObject();
                lower.addProperty("approveCount", counts[0]);
                lower.addProperty("boundCount", counts[1]);
                lower.addProperty("applyCount", counts[2]);
                result.add("subsidiarysStoresList", lower);
            }
            return BackendServer.ok(result);
        });
        server.route("/store/lowerStores", request -> {
            JsonArray lower = new JsonArray();
            for (JsonObject relation : relations) {
                if (relation.get("parentDepotCode").getAsString().equals(request.get("depotCode"))) {
                    lower.add(bean(stores, relation, relation.get("depotCode").getAsString()));
                }
            }
            return BackendServer.ok(lower);
        });
        server.route("/store/relationDetail", request -> {
            String depot = request.get("depotCode");
            JsonObject relation = "0".equals(request.get("storeType")) ? superiorOf(relations, depot) : null;
            for (JsonObject each : relations) {
                if (relation == null && each.get("parentDepotCode").getAsString().equals(depot)
                        && each.get("depotCode").getAsString().equals(request.get("relationDepotCode"))) {
                    relation = each;
                }
            }
            if (relation == null) {
                return BackendServer.fail("404", "没有关联门店");
            }
            String other = "0".equals(request.get("storeType")) ? "parentDepotCode" : "depotCode";
            return BackendServer.ok(bean(stores, relation, relation.get(other).getAsString()));
        });
        server.route("/store/modifyRelation", request -> {
            JsonObject relation = null;
            for (JsonObject each : relations) {
                if (each.get("id").getAsString().equals(request.get("id"))) {
                    relation = each;
                }
            }
            if (relation == null) {
                return BackendServer.fail("404", "没有关联门店");
            }
            if ("3".equals(request.get("type"))) {
                relation.addProperty("status", 1);
            } else if ("2".equals(request.get("type"))) {
                relation.addProperty("status", 0);
            } else {
                relations.remove(relation);
            }
            return BackendServer.ok(true);
        });
    }

    /** The station's link to its superior store, or null. */
    private static JsonObject superiorOf(List<JsonObject> relations, String depot) {
        for (JsonObject relation : relations) {
            if (relation.get("depotCode").getAsString().equals(depot)) {
                return relation;
            }
        }
        return null;
    }

    private static JsonObject link(Map<String, JsonObject> stores, List<JsonObject> relations, AtomicLong ids, String parent, String depot) {
        if (parent == null || depot == null || !stores.containsKey(parent) || !stores.containsKey(depot)) {
            return BackendServer.fail("404", "门店不存在");
        }
        if (parent.equals(depot) || superiorOf(relations, depot) != null) {
            return BackendServer.fail("RELATION_EXIST", "该门店已有上级门店");
        }
        JsonObject relation = new JsonObject();
        relation.addProperty("id", ids.getAndIncrement());
        relation.addProperty("parentDepotCode", parent);
        relation.addProperty("depotCode", depot);
        relation.addProperty("status", 0);
        relation.addProperty("applyDate", System.currentTimeMillis());
        relations.add(relation);
        return BackendServer.ok(true);
    }

    /** The linked store's fields, as the app's SubordinateStoreBean and SuperiorBean read them. */
    private static JsonObject bean(Map<String, JsonObject> stores, JsonObject relation, String depot) {
        JsonObject bean = stores.get(depot).deepCopy();
        bean.addProperty("id", relation.get("id").getAsLong());
        bean.addProperty("status", relation.get("status").getAsInt());
        bean.addProperty("applyDate", relation.get("applyDate").getAsLong());
        return bean;
    }

    private static JsonObject store(String code, String name, String mobile) {
        JsonObject store = new JsonObject();
        store.addProperty("depotCode", code);
        store.addProperty("depotName", name);
        store.addProperty("mobile", mobile);
        return store;
    }
}

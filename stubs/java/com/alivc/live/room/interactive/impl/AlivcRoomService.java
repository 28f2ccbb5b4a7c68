// Stand-in for the Aliyun interactive live room service (com.alivc): the rooms, kept in-process.
package com.alivc.live.room.interactive.impl;

import com.alivc.interactive.AlivcInteractiveForbidChatType;
import com.alivc.interactive.model.AlivcChatHistoryMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The room service side of the stand-in: every room by id, with its members, host, likes, chat
 * history and muted users. Clients reach it through AlivcInteractiveLiveRoom; what the app's own
 * server pushes into a room (custom messages, muting a user) goes through the static methods here.
 */
public final class AlivcRoomService {
    /** the number of chat messages a room keeps for getHistoryChatMessage */
    static final int HISTORY_SIZE = 50;

    private static final Map<String, Room> ROOMS = new HashMap<>();
    /** told the room's id when its host leaves it (the service's stream callback to the app's server) */
    public static volatile java.util.function.Consumer<String> showEnded;

    private AlivcRoomService() {
    }

    static final class Room {
        final String id;
        final List<AlivcInteractiveLiveRoom> members = new ArrayList<>();
        final List<AlivcChatHistoryMsg> history = new ArrayList<>();
        final Set<String> forbidden = new HashSet<>();
        String hostId;
        long likes;

        Room(String id) {
            this.id = id;
        }
    }

    static synchronized Room room(String roomId) {
        Room room = ROOMS.get(roomId);
        if (room == null) {
            room = new Room(roomId);
            ROOMS.put(roomId, room);
        }
        return room;
    }

    /** Delivers a custom message (the app server's JSON notices) to everyone in the room. */
    public static void notifyCustomMessage(String roomId, String message) {
        for (AlivcInteractiveLiveRoom member : members(roomId)) {
            member.post(() -> {
                if (member.interactiveNotify() != null) member.interactiveNotify().onNotifyCustomMsg(member, message);
            });
        }
    }

    /** Mutes userId in the room: its chat messages are refused, and every member is told. */
    public static void forbidChat(String roomId, String userId, long seconds) {
        synchronized (AlivcRoomService.class) {
            room(roomId).forbidden.add(userId);
        }
        for (AlivcInteractiveLiveRoom member : members(roomId)) {
            member.post(() -> {
                if (member.interactiveNotify() != null) member.interactiveNotify().onNotifyForbidChat(member, userId,
                        "forbid chat", AlivcInteractiveForbidChatType.FORBID_USER, seconds);
            });
        }
    }

    /** Lifts the mute of userId in the room, and every member is told. */
    public static void allowChat(String roomId, String userId) {
        synchronized (AlivcRoomService.class) {
            room(roomId).forbidden.remove(userId);
        }
        for (AlivcInteractiveLiveRoom member : members(roomId)) {
            member.post(() -> {
                if (member.interactiveNotify() != null) member.interactiveNotify().onNotifyAllowChat(member, userId, "allow chat");
            });
        }
    }

    /** Forgets every room (a fresh service, e.g. between tests). */
    public static synchronized void reset() {
        ROOMS.clear();
    }

    static synchronized List<AlivcInteractiveLiveRoom> members(String roomId) {
        Room room = ROOMS.get(roomId);
        return room == null ? new ArrayList<>() : new ArrayList<>(room.members);
    }
}

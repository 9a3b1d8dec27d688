#!/usr/bin/env python3
"""Stand-in for the app's backend, whose PHP pages can't be had here.

Serves on 127.0.0.1 the three pages that Constant names, each answer computed from a JSON file of
matches (team1, team2, group, round, score1, score2, date, time, flag1, flag2, played):
  GET  /~appuser/caf/TodayMatches.php  every match of the file
  GET  /~appuser/caf/rankList.php      the group standings, from the matches played
  POST /~appuser/caf/TeamWithName.php  form fields team1 and group: that team's played matches
                                       in that group, the team always on the team1 side
Start: python3 stubs/backend/server.py stubs/backend/matches.json 8080
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

PAGES = "/~appuser/caf/"


def played(matches):
    return [m for m in matches if m["played"] == "played"]


def standings(matches):
    """One row per team of each group: 3 points a win, 1 a draw; ranked by points, then goal
    difference, then goals scored; rows ordered by group, then rank_no."""
    table = {}
    for m in matches:
        for team in (m["team1"], m["team2"]):
            table.setdefault((m["group"], team), {"win": 0, "lose": 0, "equal": 0, "point": 0, "for": 0, "against": 0})
    for m in played(matches):
        score1, score2 = int(m["score1"]), int(m["score2"])
        for team, scored, conceded in ((m["team1"], score1, score2), (m["team2"], score2, score1)):
            row = table[(m["group"], team)]
            row["for"] += scored
            row["against"] += conceded
            if scored > conceded:
                row["win"] += 1
                row["point"] += 3
            elif scored < conceded:
                row["lose"] += 1
            else:
                row["equal"] += 1
                row["point"] += 1
    rows = []
    for group in sorted({group for group, _ in table}):
        teams = [(team, row) for (g, team), row in table.items() if g == group]
        teams.sort(key=lambda t: (-t[1]["point"], t[1]["against"] - t[1]["for"], -t[1]["for"]))
        for rank, (team, row) in enumerate(teams, 1):
            rows.append({"team": team, "win": str(row["win"]), "lose": str(row["lose"]), "equal": str(row["equal"]),
                         "point": str(row["point"]), "group": group, "rank_no": str(rank)})
    return rows


def team_matches(matches, team, group):
    """The team's played matches in the group, sides and scores swapped where it played second."""
    rows = []
    for m in played(matches):
        if m["group"] != group or team not in (m["team1"], m["team2"]):
            continue
        if m["team2"] == team:
            m = dict(m, team1=m["team2"], team2=m["team1"], score1=m["score2"], score2=m["score1"],
                     flag1=m["flag2"], flag2=m["flag1"])
        rows.append(m)
    return rows


class Handler(BaseHTTPRequestHandler):
    def answer(self, rows):
        body = json.dumps(rows, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        if self.path == PAGES + "TodayMatches.php":
            self.answer(self.server.matches)
        elif self.path == PAGES + "rankList.php":
            self.answer(standings(self.server.matches))
        else:
            self.send_error(404)

    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8"))
        if self.path == PAGES + "TeamWithName.php":
            self.answer(team_matches(self.server.matches, form.get("team1", [""])[0], form.get("group", [""])[0]))
        else:
            self.send_error(404)


def main():
    with open(sys.argv[1], encoding="utf-8") as f:
        matches = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2])), Handler)
    server.matches = matches
    print("serving %d matches on http://127.0.0.1:%s" % (len(matches), sys.argv[2]), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()

// Stand-in for the app's server, which can't be had here: the REST API under api_url, the team
// images under team_url and the socket.io server that BattBall connects to, on localhost:3000.
// Its data is data.json; a POSTed score is kept in memory until the server stops.
const http = require('http');
const fs = require('fs');
const path = require('path');
const { Server } = require('socket.io');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));

// A match as the API sends it: its detail as a JSON string holding a MatchDetailWrapper.
const listItem = ({ Detail, SeriesId, ...item }) => ({ ...item, JsonData: JSON.stringify({ MatchDetail: Detail }) });
const is = (value, query) => query === null || String(value) === query;

const api = {
  getMatch: (q) => {
    const matches = data.matches.filter((m) => is(m.MatchId, q.get('MatchId')) && is(m.SeriesId, q.get('SeriesId')));
    return [q.has('MatchId') && !matches.length ? 404 : 200, matches.map(listItem)];
  },
  getAllPlayers: (q) => [200, { success: true, msg: '', Playerslist: data.players.filter((p) => is(p.MatchId, q.get('MatchId'))) }],
  getRanking: (q) => [200, data.rankings.filter((r) => is(r.Format, q.get('Format')))],
};

const send = (res, code, type, body) => res.writeHead(code, { 'Content-Type': type }).end(body);

const server = http.createServer((req, res) => {
  const url = new URL(req.url, 'http://localhost');
  const [, dir, name] = url.pathname.split('/');
  if (req.method === 'GET' && dir === 'api' && api[name]) {
    const [code, body] = api[name](url.searchParams);
    return send(res, code, 'application/json', JSON.stringify(body));
  }
  if (req.method === 'GET' && dir === 'images') {
    return fs.readFile(path.join(__dirname, 'images', path.basename(name)), (err, png) =>
      err ? send(res, 404, 'text/plain', 'no such image') : send(res, 200, 'image/png', png));
  }
  if (req.method === 'POST' && dir === 'broadcastScore') {
    let body = '';
    req.on('data', (chunk) => { body += chunk; });
    return req.on('end', () => {
      let score;
      try { score = JSON.parse(body); } catch (e) { return send(res, 400, 'text/plain', 'a LiveScore JSON body'); }
      const match = data.matches.find((m) => m.MatchId === score.MatchId);
      if (match) Object.assign(match.Detail, score);
      io.emit('broadcastScore', JSON.stringify(score));
      send(res, 200, 'application/json', JSON.stringify({ success: Boolean(match) }));
    });
  }
  send(res, 404, 'text/plain', 'not found');
});

const io = new Server(server);
io.on('connection', (socket) => socket.on('CONNECTION_REQUEST', () => socket.emit('CONNECTION_ESTABLISHED')));
server.listen(3000, () => console.log('stand-in server on port', server.address().port));
